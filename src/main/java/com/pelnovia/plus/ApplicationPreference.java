/*
 * Keeps app settings and small saved state in one private SharedPreferences file opened by init.
 * Every accessor goes through that one static handle, so init must run first or the call throws
 * NullPointerException.
 */
package com.pelnovia.plus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and small stored state, in one SharedPreferences file.
 */
public class ApplicationPreference {

	private static SharedPreferences preferences;

	static void init(Context context) {
		preferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
	}

	public static boolean isAutoSave() {
		return preferences.getBoolean("auto_save", false);
	}

	public static void setGuide4Completed() {
		preferences.edit().putBoolean("guide4_completed", true).apply();
	}

	/**
	 * @return the path of the stored rating state, or null when none was saved
	 */
	public static String getRatingData() {
		return preferences.getString("rating_data", null);
	}

	public static void setRatingData(String path) {
		// apply writes in the background and returns at once. Passing a null path removes the key,
		// so getRatingData returns null again.
		preferences.edit().putString("rating_data", path).apply();
	}
}
