/*
 * Holds the tag shared by all three trackers and logs the preview screen's entry under it.
 */
package com.pelnovia.plus.analytics;

import android.util.Log;

/**
 * Records screen entries. No analytics service is reached; events go to the log.
 */
public class SessionTracker {

	static final String TAG = "Analytics";

	public static void onPreviewEnter() {
		Log.i(TAG, "session_preview_enter");
	}
}
