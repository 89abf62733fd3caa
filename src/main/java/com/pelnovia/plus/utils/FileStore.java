/*
 * Decides where files go. Intermediate images and serialized objects go to a hidden work folder on
 * external storage; saved photos go to the public pictures folder.
 */
package com.pelnovia.plus.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app's files go on external storage.
 */
public class FileStore {

	/** The app's working folder, made when missing. */
	static File workDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), ".photo_work");
		// The result of mkdirs is not checked, and an existing folder is simply left as it is.
		dir.mkdirs();
		return dir;
	}

	/** A new file for a processed image. */
	public static File newProcessFile() {
		// nanoTime gives each call a new name as long as the clock has moved on between calls.
		return new File(workDir(), "process_" + System.nanoTime() + ".jpg");
	}

	/** A new, not yet existing .jpg path in the public pictures folder. */
	public static File newSaveFile() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		File file = new File(dir, name + ".jpg");
		// If IMG_<stamp>.jpg and IMG_<stamp>_1.jpg both exist, the loop returns IMG_<stamp>_2.jpg.
		// The folder itself is not created here.
		for (int i = 1; file.exists(); i++) {
			file = new File(dir, name + "_" + i + ".jpg");
		}
		return file;
	}
}
