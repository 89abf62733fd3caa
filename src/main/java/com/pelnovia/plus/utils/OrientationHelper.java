/*
 * Keeps one static rounded orientation, fed by a sensor listener started once. It calls every
 * registered listener only when the rounded value changes. The value starts at 0, so a first
 * reading of 0 notifies nobody.
 */
package com.pelnovia.plus.utils;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the device's orientation sensor, rounded to 0, 90, 180 or 270 degrees, and tells the
 * listeners when that value changes.
 */
public class OrientationHelper {

	private static final List<OrientationListener> listeners = new ArrayList<OrientationListener>();
	private static int orientation;

	public static void start(Context context) {
		new OrientationEventListener(context) {
			@Override
			public void onOrientationChanged(int degrees) {
				if (degrees != ORIENTATION_UNKNOWN) {
					// Adding 45 rounds to the nearest quarter turn: 44 gives 0, 45 gives 90 and
					// 300 gives 270. 350 gives 4, which % 4 wraps to 0.
					update((degrees + 45) / 90 % 4 * 90);
				}
			}
		}.enable();
	}

	private static void update(int rounded) {
		if (rounded != orientation) {
			orientation = rounded;
			// Iterates over a copy, so a listener may add or remove listeners during its callback
			// without breaking the loop.
			for (OrientationListener listener : new ArrayList<OrientationListener>(listeners)) {
				listener.onOrientationChanged(rounded);
			}
		}
	}

	public static int getOrientation() {
		return orientation;
	}

	public static void addListener(OrientationListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(OrientationListener listener) {
		listeners.remove(listener);
	}
}
