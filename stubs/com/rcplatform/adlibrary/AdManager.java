/*
 * Stand-in for the ad library, which can't be had here. No ad network is reached: a preloaded
 * location has a plain ad ready, shown as its layout-map layout (or a plain view) in the container.
 */
package com.rcplatform.adlibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

	private static final AdManager instance = new AdManager();

	/** location -> its layout map (empty when none) */
	private final Map<Integer, Map<Integer, Integer>> locations = new HashMap<Integer, Map<Integer, Integer>>();
	private final Map<Integer, Boolean> ready = new HashMap<Integer, Boolean>();

	public static AdManager getInstance() {
		return instance;
	}

	/** No ad network is reached, so there is nothing to set up. */
	public void init(Context context) {
	}

	/** Ads here are plain views, so no unit is needed to make one. */
	public void addAdUnit(AdUnit unit) {
	}

	public void registerLocation(int location, String[] unitIds) {
		registerLocation(location, unitIds, null, null, null);
	}

	public void registerLocation(int location, String[] unitIds, String[] backupIds, int[] adTypes) {
		registerLocation(location, unitIds, backupIds, adTypes, null);
	}

	public void registerLocation(int location, String[] unitIds, String[] backupIds, int[] adTypes,
			Map<Integer, Integer> layoutMap) {
		locations.put(location, layoutMap == null ? new HashMap<Integer, Integer>() : layoutMap);
		ready.put(location, false);
	}

	/** Registered locations among these get an ad ready. */
	public void preload(int[] locationIds) {
		for (int location : locationIds) {
			if (locations.containsKey(location)) {
				ready.put(location, true);
			}
		}
	}

	public boolean isAdReady(int location) {
		check(location);
		return ready.get(location);
	}

	/** Puts the location's ready ad into the container; the ad is then used up. */
	public void showAd(int location, ViewGroup container) {
		check(location);
		if (ready.get(location) && container != null) {
			Map<Integer, Integer> layoutMap = locations.get(location);
			if (layoutMap.isEmpty()) {
				container.addView(new View(container.getContext()));
			} else {
				LayoutInflater.from(container.getContext()).inflate(layoutMap.values().iterator().next(), container);
			}
			ready.put(location, false);
		}
	}

	public void releaseAd(int location) {
		check(location);
		ready.put(location, false);
	}

	private void check(int location) {
		if (!locations.containsKey(location)) {
			throw new NotRegistedException(location);
		}
	}
}
