/*
 * Encodes a bitmap to a file as JPEG at quality 95. It does this either directly through writeJpeg
 * or as a Runnable whose run reports the outcome to an optional callback, on the same thread that
 * ran it.
 */
package com.pelnovia.plus.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file as JPEG, then reports success or failure to its callback.
 */
public class BitmapProcessTask implements Runnable {

	public interface Callback {
		void onProcessed(boolean success);
	}

	private final Bitmap bitmap;
	private final File file;
	/**
	 * Not final, so it can be set after construction; set it before the task runs. With a null
	 * callback the result is simply dropped.
	 */
	private Callback callback;

	public BitmapProcessTask(Context context, Bitmap bitmap, File file) {
		this.bitmap = bitmap;
		this.file = file;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		boolean success = writeJpeg(bitmap, file);
		if (callback != null) {
			callback.onProcessed(success);
		}
	}

	/** @return false when there is no bitmap or it could not be written */
	public static boolean writeJpeg(Bitmap bitmap, File file) {
		if (bitmap == null) {
			return false;
		}
		// The stream is closed before the method returns. A failure to open or to close it also
		// gives false, even after a successful compress.
		try (FileOutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			return false;
		}
	}
}
