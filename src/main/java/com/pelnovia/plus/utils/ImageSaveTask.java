/*
 * Makes the save path's parent folders, then copies the processed file into the save path byte for
 * byte in 8 KB chunks. It posts one message whose object is always the save path, whatever the
 * outcome.
 */
package com.pelnovia.plus.utils;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the processed image to its save path and sends 3000 (saved) or 3001 (failed) with the
 * save path.
 */
public class ImageSaveTask implements Runnable {

	private final Handler handler;
	private final File processed;
	private final File saveFile;

	public ImageSaveTask(Handler handler, File processed, File saveFile) {
		this.handler = handler;
		this.processed = processed;
		this.saveFile = saveFile;
	}

	@Override
	public void run() {
		boolean success;
		saveFile.getParentFile().mkdirs();
		try (InputStream in = new FileInputStream(processed);
				OutputStream out = new FileOutputStream(saveFile)) {
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the file, which stops the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			success = true;
		} catch (IOException e) {
			success = false;
		}
		handler.sendMessage(handler.obtainMessage(success ? 3000 : 3001, saveFile));
	}
}
