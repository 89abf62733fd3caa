/*
 * Passes the working photo between screens through static fields. Every screen in the process sees
 * the same values until they are set again or clear resets them all. The source type picks which
 * bitmap counts: readers use sourceBitmap for type 1 and previewBitmap for type 2. The layout and
 * the edit snapshot travel alongside.
 */
package com.pelnovia.plus.bean;

import android.graphics.Bitmap;

/**
 * Hands the photo being worked on from one screen to the next.
 */
public class PhotoCache {

	private static Bitmap sourceBitmap;
	private static Bitmap previewBitmap;
	/** 1: a multi-pane photo in sourceBitmap, 2: a single photo in previewBitmap */
	private static int sourceType;
	private static PaneLayout layout;
	private static EditResult editResult;

	public static Bitmap getSourceBitmap() {
		return sourceBitmap;
	}

	public static void setSourceBitmap(Bitmap bitmap) {
		sourceBitmap = bitmap;
	}

	public static Bitmap getPreviewBitmap() {
		return previewBitmap;
	}

	public static void setPreviewBitmap(Bitmap bitmap) {
		previewBitmap = bitmap;
	}

	public static int getSourceType() {
		return sourceType;
	}

	public static void setSourceType(int type) {
		sourceType = type;
	}

	public static PaneLayout getLayout() {
		return layout;
	}

	public static void setLayout(PaneLayout paneLayout) {
		layout = paneLayout;
	}

	public static EditResult getEditResult() {
		return editResult;
	}

	public static void setEditResult(EditResult result) {
		editResult = result;
	}

	public static void clear() {
		sourceBitmap = null;
		previewBitmap = null;
		// Zero is neither type, so a reader that picks a bitmap by type finds none after a clear.
		sourceType = 0;
		layout = null;
		editResult = null;
	}
}
