package com.pelnovia.plus.utils;

/**
 * Called only when the rounded orientation changes, and never for an unknown reading.
 */
public interface OrientationListener {
	/** degrees is 0, 90, 180 or 270 */
	void onOrientationChanged(int degrees);
}
