/*
 * Lazily creates one shared instance holding the application context. It uses that context to tell
 * content observers of the device's image list that the list changed.
 */
package com.pelnovia.plus.PhotoGridPage.LocalPhoto;

import android.content.Context;
import android.provider.MediaStore;

/**
 * Tells the screens that list the device's photos when those photos change.
 */
public class LocalPhotoManager {

	private static LocalPhotoManager instance;
	private final Context context;

	private LocalPhotoManager(Context context) {
		this.context = context;
	}

	public static synchronized LocalPhotoManager getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context rather than the caller's, so the static instance never
			// holds a screen.
			instance = new LocalPhotoManager(context.getApplicationContext());
		}
		return instance;
	}

	public void notifyPhotoChange() {
		// With a null observer, no registered observer of the image URI is skipped.
		context.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
	}
}
