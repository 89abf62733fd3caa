/*
 * Checks start-up under Robolectric. Launching MainActivity must request the camera. A camera
 * result must then either open the preview with the photo handed over in PhotoCache or, when
 * cancelled, close MainActivity.
 */
package com.pelnovia.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.pelnovia.plus.activity.MainActivity;
import com.pelnovia.plus.activity.PreviewActivity;
import com.pelnovia.plus.ad.AdManager;
import com.pelnovia.plus.bean.PhotoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void cameraPhotoOpensThePreview() {
		// Expects the application's start-up to have run before any screen is built, so the ad
		// manager is already initialized.
		assertTrue(AdManager.getInstance().isInitialized());
		// setup runs onCreate with no saved state, which starts the capture request read on the
		// next lines.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		Intent capture = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

		Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		// Plays the camera returning a 60 by 80 bitmap in the data extra.
		shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));

		Intent preview = shadow.getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), preview.getStringExtra("from"));
		// The ratio is height over width, 80 / 60.
		assertEquals(80f / 60f, preview.getFloatExtra("photo_ratio", 0), 0.001f);
		// Must be the very same bitmap object, stored with type 2 for a single photo.
		assertSame(photo, PhotoCache.getPreviewBitmap());
		assertEquals(2, PhotoCache.getSourceType());
	}

	@Test
	public void cancelledCaptureFinishes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		// A cancel with no data is enough to finish the screen.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(main.isFinishing());
	}
}
