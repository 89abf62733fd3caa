package com.pelnovia.plus.controller;

import java.io.Serializable;

/**
	 * @purpose Controlling RatingUs popup
	 *          */
public class RatingUsController$PopupControlStruct implements Serializable {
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
