/*
 * Drives AdDialog against the ad library's AdManager, where a registered location starts with no
 * ad, preload makes one ready and showing it uses it up. The dialog may open only with a ready ad,
 * an unregistered location is refused, and closing must dismiss the dialog before the listener
 * hears and must release the ad.
 */
package com.pelnovia.plus.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.rcplatform.adlibrary.NotRegistedException;
import com.selfiecamera.justshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

	private final com.rcplatform.adlibrary.AdManager library = com.rcplatform.adlibrary.AdManager.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void appStartRegistersTheLocations() {
		assertTrue(AdManager.getInstance().isInitialized());
		// A false answer rather than NotRegistedException shows that app start registered location
		// 9.
		assertFalse(library.isAdReady(9));
		library.preload(new int[]{9});
		assertTrue(library.isAdReady(9));
	}

	@Test(expected = NotRegistedException.class)
	public void unregisteredLocationIsRefused() {
		library.isAdReady(42);
	}

	@Test
	public void unregisteredLocationDialogLogsAndStaysClosed() {
		AdDialog dialog = new AdDialog(activity).setLocation(42);
		dialog.show();
		assertFalse(dialog.isShowing());
		// The dialog catches the library's refusal and only logs it, since show returns without
		// throwing.
		assertEquals("location have not registed", ShadowLog.getLogsForTag("Ad").get(0).msg);
	}

	@Test
	public void dialogOpensOnlyWithAReadyAd() {
		AdDialog dialog = new AdDialog(activity).setLocation(3);
		dialog.show();
		assertFalse(dialog.isShowing());

		library.preload(new int[]{3});
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.ad_container)).getChildCount());
	}

	@Test
	public void closeDismissesThenTellsTheListenerAndReleasesTheAd() {
		List<Boolean> showingWhenTold = new ArrayList<>();
		library.preload(new int[]{1});
		AdDialog dialog = new AdDialog(activity).setLocation(1);
		dialog.setCloseListener(() -> showingWhenTold.add(dialog.isShowing())).show();
		shadowOf(Looper.getMainLooper()).idle();
		// Showing used the ad up, so it is made ready again; a false answer after the close can
		// then come only from releasing it.
		library.preload(new int[]{1});

		dialog.findViewById(R.id.iv_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one call, made after the dialog was dismissed.
		assertEquals(List.of(false), showingWhenTold);
		assertFalse(library.isAdReady(1));
	}
}
