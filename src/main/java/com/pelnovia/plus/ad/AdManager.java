/*
 * Eagerly created singleton around the ad library's own AdManager singleton. init sets up that
 * library with a Context and adds a fixed set of ad units. It then registers seven numbered
 * locations, each with an ordered list of unit ids, and some with extra arrays and a layout map.
 * isInitialized reports whether init has run to its end.
 */
package com.pelnovia.plus.ad;

import android.content.Context;

import com.rcplatform.adlibrary.AdUnit;
import com.selfiecamera.justshot.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton class for Ad management.
 */
public class AdManager {

    /**
     * Never reassigned, so getInstance never returns null; class loading creates it without
     * locking.
     */
    private static AdManager instance = new AdManager();
    /**
     * Set only as the last step of init, so it stays false if any earlier call there throws.
     */
    private boolean initialized;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Registers the ad units and the fallback order for each ad location.
     */
    public void init(Context context) {
        // Fully qualified because this class has the same simple name; the library gets its
        // Context before any unit or location is added.
        com.rcplatform.adlibrary.AdManager adManager = com.rcplatform.adlibrary.AdManager.getInstance();
        adManager.init(context);

        // Twenty identical five-argument units follow in runs of four, six and ten; their id
        // string also appears in every location list below.
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));

        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));

        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 1, 0, 1));

        // Three more identical units differ from those above only in the third argument, 0 instead
        // of 1.
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 0, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 0, 0, 1));
        adManager.addAdUnit(new AdUnit("YOUR_AD_UNIT_ID", 0, 0, 0, 1));

        // Eight identical units use the six-argument constructor with a layout resource as the
        // fourth argument; locations 1, 5, 3 and 4 below list this id first and second.
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));
        adManager.addAdUnit(new AdUnit("123456", 1, 2, R.layout.layout_download_native, 0, 1));

        // Maps key 1 to a layout resource and is passed as the last argument when registering
        // location 1.
        Map<Integer, Integer> fullScreenViewMap = new HashMap<Integer, Integer>();
        fullScreenViewMap.put(1, R.layout.layout_ad_facebook_full_screen);
        // Every call that passes an int array (locations 1, 5, 3, 4 and 9) gives it one entry
        // fewer than the id list: here four ids and {1, 2, 3}.
        adManager.registerLocation(
                1,
                new String[]{"123456",
                        "123456",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID"},
                null, new int[]{1, 2, 3}, fullScreenViewMap);
        // Location 5 has the same shape as location 1: five ids, {1, 2, 3, 4} and its own layout
        // under key 1.
        Map<Integer, Integer> bannerMap = new HashMap<Integer, Integer>();
        bannerMap.put(1, R.layout.share_layout_facebook_native);
        adManager.registerLocation(
                5,
                new String[]{"123456",
                        "123456",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID"},
                null, new int[]{1, 2, 3, 4}, bannerMap);

        // Locations 3 and 4 use the four-argument overload without a map; their id lists match
        // location 5's exactly.
        adManager.registerLocation(
                3,
                new String[]{"123456",
                        "123456",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID"},
                null, new int[]{1, 2, 3, 4});

        adManager.registerLocation(
                4,
                new String[]{"123456",
                        "123456",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID"},
                null, new int[]{1, 2, 3, 4});

        adManager
                .registerLocation(9,
                        new String[]{"YOUR_AD_UNIT_ID",
                                "YOUR_AD_UNIT_ID",
                                "YOUR_AD_UNIT_ID"},
                        null, new int[]{1, 2});

        // Locations 8 and 7 use the two-argument overload, passing only three ids each.
        adManager
                .registerLocation(8,
                        new String[]{"YOUR_AD_UNIT_ID",
                                "YOUR_AD_UNIT_ID",
                                "YOUR_AD_UNIT_ID"});

        adManager.registerLocation(
                7,
                new String[]{
                        "YOUR_AD_UNIT_ID", "YOUR_AD_UNIT_ID",
                        "YOUR_AD_UNIT_ID"});
        initialized = true;
    }

}
