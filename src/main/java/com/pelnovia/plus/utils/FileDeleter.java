/*
 * Gathers several file chores. It removes a photo from both the media index and the disk, writes
 * and reads one serialized object per class in the work folder, and reads this app's own package
 * info.
 */
package com.pelnovia.plus.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File chores: deleting a photo with its media row, and storing objects in the app's folder.
 */
public class FileDeleter {

	/** Deletes the file and its row in the device's image list. */
	public static void delete(Context context, String path) {
		// The media row is matched by its stored file path, and the row is removed before the
		// file. Neither result is checked, so a missing row or file is passed over silently.
		context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				MediaStore.Images.Media.DATA + "=?", new String[]{path});
		new File(path).delete();
	}

	/** @return the path of the file the object was written to, or null when it could not be */
	public static String serialize(Serializable object) {
		// The file is named after the object's class: a PhotoPane goes to
		// com.pelnovia.plus.bean.PhotoPane.ser. Each write therefore replaces the last object
		// stored for that class.
		File file = new File(FileStore.workDir(), object.getClass().getName() + ".ser");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(object);
			return file.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	/** @return the object stored at path, or null on any failure */
	public static Object deserialize(String path) {
		// Any failure, including a missing file or a stored class that no longer matches, returns
		// null. The caller must cast the result.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Wraps the checked exception in an unchecked one, so callers need not declare it.
			throw new IllegalStateException(e);
		}
	}
}
