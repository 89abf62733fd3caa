/*
 * Checks RatingUsController's saved counters and its popup rules. getControlStruct gives the
 * in-memory struct, save writes it out and drops it, and onAppStart reads the saved data back and
 * counts one more start. Tests set struct fields directly to reach each rule.
 */
package com.pelnovia.plus.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelnovia.plus.ApplicationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingUsControllerTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final RatingUsController controller = RatingUsController.getInstance();

	@Test
	public void startsAreCountedAndKeptAcrossSave() {
		// Robolectric's app start has already counted start 1 and recorded version code 1.
		assertEquals(1, controller.getControlStruct().appStartTime);
		assertEquals(1, controller.getControlStruct().versionCode);
		controller.save();
		assertNull(controller.controlStruct);
		controller.onAppStart(app);
		assertEquals(2, controller.getControlStruct().appStartTime);
		assertFalse(controller.getControlStruct().isNewViersion);
	}

	@Test
	public void unreadableDataStartsFresh() {
		controller.getControlStruct().appStartTime = 5;
		// The data path now points nowhere, so loading fails and counting restarts at 1 instead of
		// going on from 5.
		ApplicationPreference.setRatingData("/no/such/file");
		controller.onAppStart(app);
		assertEquals(1, controller.getControlStruct().appStartTime);
	}

	@Test
	public void newVersionPromptsOnItsSecondStart() {
		// A stored version of 99 differs from the app's version code 1, so the next start counts
		// as a new version.
		controller.getControlStruct().versionCode = 99;
		controller.getControlStruct().popupTime = 2;
		controller.save();
		controller.onAppStart(app);
		assertTrue(controller.getControlStruct().isNewViersion);
		assertFalse(controller.shouldShowPopup());
		controller.save();
		assertFalse(controller.shouldShowPopup());
		controller.onAppStart(app);
		assertEquals(2, controller.getControlStruct().newVersionAppStartTime);
		assertTrue(controller.shouldShowPopup());
	}

	@Test
	public void downloadAndSeventhStartRules() {
		RatingUsController.PopupControlStruct struct = controller.getControlStruct();
		struct.appStartTime = 3;
		struct.downloadFilterTime = 4;
		// Three starts with four download filters fall short; five filters are enough.
		assertFalse(controller.shouldShowPopup());
		struct.downloadFilterTime = 5;
		assertTrue(controller.shouldShowPopup());
		struct.isRated = true;
		assertFalse(controller.shouldShowPopup());

		struct.isRated = false;
		struct.popupTime = 1;
		// After one popup the seventh start prompts and the eighth does not, so the rule hits that
		// start exactly.
		struct.appStartTime = 7;
		assertTrue(controller.shouldShowPopup());
		struct.appStartTime = 8;
		assertFalse(controller.shouldShowPopup());
	}
}
