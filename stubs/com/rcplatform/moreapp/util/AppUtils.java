/*
 * Stand-in for the more-apps library's app helpers, which can't be had here.
 */
package com.rcplatform.moreapp.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
