/*
 * Meant to run off the main thread. It picks the bitmap by source type, writes it to dest and
 * reports the result to the handler. On success with auto-save it runs an ImageSaveTask on the
 * same thread, so the handler always gets 1001 before 3000 or 3001.
 */
package com.pelnovia.plus.utils;

import android.graphics.Bitmap;
import android.os.Handler;

import com.pelnovia.plus.bean.PhotoCache;

import java.io.File;

/**
 * Writes PhotoCache's picture for the source type to dest and sends 1001 (done) or 1002 (failed)
 * with dest; after a success with auto-save, saves dest to saveFile as ImageSaveTask does.
 */
public class ImageProcessTask implements Runnable {

	private final Handler handler;
	private final int sourceType;
	private final File dest;
	private final File saveFile;
	private final boolean autoSave;

	public ImageProcessTask(Handler handler, int sourceType, File dest, File saveFile, boolean autoSave) {
		this.handler = handler;
		this.sourceType = sourceType;
		this.dest = dest;
		this.saveFile = saveFile;
		this.autoSave = autoSave;
	}

	@Override
	public void run() {
		// Any other type, such as the 0 left by PhotoCache.clear, gives null, which writeJpeg
		// turns into a 1002.
		Bitmap bitmap = sourceType == 2 ? PhotoCache.getPreviewBitmap()
				: sourceType == 1 ? PhotoCache.getSourceBitmap() : null;
		boolean success = BitmapProcessTask.writeJpeg(bitmap, dest);
		handler.sendMessage(handler.obtainMessage(success ? 1001 : 1002, dest));
		if (success && autoSave) {
			new ImageSaveTask(handler, dest, saveFile).run();
		}
	}
}
