package com.pelnovia.plus.controller;

import android.content.Context;

import com.pelnovia.plus.ApplicationPreference;
import com.pelnovia.plus.utils.FileDeleter;

import java.io.Serializable;

/**
 * Decides when to offer the rating popup, using counters kept across app starts.
 */
public class RatingUsController {

	public PopupControlStruct controlStruct;
	private static RatingUsController instance = new RatingUsController();

	/**
	 * Loads the stored state, counts this app start and detects a version change.
	 */
	public void onAppStart(Context context) {
		// No stored data means fresh counters. A deserialize that returns null also falls back to
		// fresh counters.
		String path = ApplicationPreference.getRatingData();
		if (path == null) {
			controlStruct = new PopupControlStruct();
		} else {
			controlStruct = (PopupControlStruct) FileDeleter.deserialize(path);
			if (controlStruct == null) {
				controlStruct = new PopupControlStruct();
			}
		}

		// increase appStartTime
		controlStruct.appStartTime++;

		// if it is a new viersion
		int currentVersionCode = FileDeleter.getPackageInfo(context).versionCode;
		// A stored versionCode of 0 means nothing was saved yet, so the first start never counts
		// as a version change. Once set, the flag is never cleared here. For example, stored 12
		// and current 13 set the flag, and newVersionAppStartTime becomes 1.
		if (controlStruct.versionCode != 0
				&& controlStruct.versionCode != currentVersionCode) {
			controlStruct.isNewViersion = true;
		}
		controlStruct.versionCode = currentVersionCode;
		if (controlStruct.isNewViersion)
			controlStruct.newVersionAppStartTime++;

	}

	/**
	 * Save controlStruct and clear the data in Memory.
	 */
	public void save(){
		// After saving, controlStruct is null. shouldShowPopup then returns false until onAppStart
		// runs again.
		if(controlStruct!=null){
				ApplicationPreference.setRatingData(FileDeleter.serialize(controlStruct));
				controlStruct=null;
		}
	}
	/**
	 * Should show rating us popup.
	 * 
	 * @return isEnable
	 */
	public boolean shouldShowPopup(){
		boolean enable = false;
		if (controlStruct != null) {
			if (!controlStruct.isRated) {
				if (controlStruct.popupTime == 0) {
					enable = shouldShowAfterDownloads();
				} else if (controlStruct.popupTime == 1) {
					enable = shouldShowOnSeventhStart();
				} else if (controlStruct.popupTime == 2) {
					enable = shouldShowOnNewVersion();
				}
			}
		} 
		return enable;
	}
	
	public PopupControlStruct getControlStruct() {
		// Changes made to this fresh instance are not kept or saved.
		if (controlStruct == null)
			return new PopupControlStruct();
		return controlStruct;
	}

	/**
	 * @return true if there are at least 5 clicks on download button and at least 3 open times
	 */
	private boolean shouldShowAfterDownloads() {
		return controlStruct.downloadFilterTime >= 5 && controlStruct.appStartTime >= 3;
	}

	/**
	 * @return true on the seventh start of the app.
	 * */
	private boolean shouldShowOnSeventhStart() {
		// Only exactly 7 matches, so this fires on a single start.
		return controlStruct.appStartTime == 7;
	}

	/**
	 * @return true on the second start after a version change.
	 */
	private boolean shouldShowOnNewVersion() {
		// The start that detected the change counts as 1, so this is the next start.
		return controlStruct.newVersionAppStartTime == 2;
	}

	public static RatingUsController getInstance() {
		return instance;
	}

	private RatingUsController() {
	}

	/**
	 * @purpose Controlling RatingUs popup
	 *          */
	public static class PopupControlStruct implements Serializable {
		/**
		 * Stored by Java serialization. If stored data fails to load, onAppStart falls back to fresh
		 * counters whenever deserialize returns null.
		 */
		private static final long serialVersionUID = 1L;
		/**{@code appStartTime} code app current vresion app open time*/
		public int appStartTime;
		/**rating us popup time of download button clicked*/
		public int downloadFilterTime;
		/** which popup rule applies: 0 after downloads, 1 on the seventh start,
		 *  2 on the second start of a new version.*/
		public int popupTime;
		/**
		 * While true, shouldShowPopup always returns false.
		 */
		public boolean isRated;
		/**
		 * indicate whether the version code has changed since it was first stored
		 */
		public boolean isNewViersion;
		/**{@code newVersionAppStartTime} coded new version app current vresion open time*/
		public int newVersionAppStartTime;
		/**current versionCode of the app*/
		public int versionCode;

	}

}
