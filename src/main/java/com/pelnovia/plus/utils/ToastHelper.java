/*
 * Shows a message from a string resource for Toast's short or long duration.
 */
package com.pelnovia.plus.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

	public static void show(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}
}
