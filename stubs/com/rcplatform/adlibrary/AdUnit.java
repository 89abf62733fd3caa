/*
 * Stand-in for the ad library's ad unit, which can't be had here. The stand-in's ads are plain
 * views, so nothing of a unit is kept.
 */
package com.rcplatform.adlibrary;

public class AdUnit {

	public AdUnit(String id, int platform, int adType, int priority, int enabled) {
	}

	public AdUnit(String id, int platform, int adType, int layoutId, int priority, int enabled) {
	}
}
