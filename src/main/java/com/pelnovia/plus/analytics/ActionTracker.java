/*
 * Each method writes one fixed event name at info level under the shared tag. Nothing is stored,
 * batched or sent anywhere else.
 */
package com.pelnovia.plus.analytics;

import android.util.Log;

/**
 * Records the preview screen's action events. No analytics service is reached; events go to the
 * log under {@link SessionTracker#TAG}.
 */
public class ActionTracker {

	public static void onEditClick() {
		Log.i(SessionTracker.TAG, "action_edit_click");
	}

	public static void onBackClick() {
		Log.i(SessionTracker.TAG, "action_back_click");
	}

	public static void onDeleteClick() {
		Log.i(SessionTracker.TAG, "action_delete_click");
	}
}
