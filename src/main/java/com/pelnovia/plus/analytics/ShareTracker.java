/*
 * Writes one info-level log line for each share or save action, all under the shared tag.
 */
package com.pelnovia.plus.analytics;

import android.util.Log;

/**
 * Records the preview screen's share and save events. No analytics service is reached; events go
 * to the log under {@link SessionTracker#TAG}.
 */
public class ShareTracker {

	public static void onBackCaptureClick() {
		Log.i(SessionTracker.TAG, "share_back_capture_click");
	}

	public static void onEditClick() {
		Log.i(SessionTracker.TAG, "share_edit_click");
	}

	public static void onSaveClick() {
		Log.i(SessionTracker.TAG, "share_save_click");
	}

	public static void onShareAllClick() {
		Log.i(SessionTracker.TAG, "share_all_click");
	}

	public static void onShareToApp(String packageName) {
		// The package name is appended as given, so a null shows as the word null.
		Log.i(SessionTracker.TAG, "share_to_app " + packageName);
	}
}
