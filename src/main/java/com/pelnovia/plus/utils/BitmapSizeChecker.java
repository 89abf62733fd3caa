/*
 * Both limits are inclusive: a 90 by 120 bitmap fits 90 by 120, but not 90 by 119.
 */
package com.pelnovia.plus.utils;

import android.graphics.Bitmap;

public class BitmapSizeChecker {

	/** @return true when the bitmap is no wider than width and no taller than height */
	public static boolean fitsPreview(Bitmap bitmap, int width, int height) {
		return bitmap.getWidth() <= width && bitmap.getHeight() <= height;
	}
}
