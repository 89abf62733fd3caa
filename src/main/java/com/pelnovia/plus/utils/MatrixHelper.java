/*
 * Builds one matrix: rotate about the centre, take the rotated bounds, then scale and centre those
 * bounds inside dest. A 90 by 120 bitmap turned 90 degrees has bounds 120 by 90. Fitted into 1080
 * by 1440, it scales by 9 to 1080 by 810 and sits 315 pixels down.
 */
package com.pelnovia.plus.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixHelper {

	/**
	 * Rotates the bitmap by degrees about its centre, then fits it, centred and whole, into dest.
	 */
	public static Matrix createMatrix(Bitmap bitmap, RectF dest, int degrees) {
		Matrix matrix = new Matrix();
		matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		RectF rotated = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(rotated);
		Matrix fit = new Matrix();
		fit.setRectToRect(rotated, dest, Matrix.ScaleToFit.CENTER);
		matrix.postConcat(fit);
		return matrix;
	}
}
