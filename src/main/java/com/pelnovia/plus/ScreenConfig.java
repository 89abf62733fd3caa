/*
 * Reads the display size once into static fields that any code can read afterwards. They stay zero
 * until init runs.
 */
package com.pelnovia.plus;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read once at app start.
 */
public class ScreenConfig {

	public static int screenWidth;
	public static int screenHeight;
	/** height / width */
	public static float screenRatio;

	static void init(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// This is float division: a height of 1920 over a width of 1080 gives about 1.78. A zero
		// width yields infinity, not an exception.
		screenRatio = (float) screenHeight / screenWidth;
	}
}
