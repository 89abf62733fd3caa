/*
 * Runs on whatever thread ran the BitmapProcessTask. So it only builds a message carrying the file
 * and queues it on the preview screen's handler, which does the real work on that handler's
 * thread.
 */
package com.pelnovia.plus.activity;

import com.pelnovia.plus.utils.BitmapProcessTask;

import java.io.File;

/**
 * Hands BitmapProcessTask's result to the preview screen's handler, so that it arrives on the
 * main thread: 1001 done, 1002 failed, with the processed file.
 */
class SaveCallback implements BitmapProcessTask.Callback {
	final PreviewActivity activity;
	final File file;

	SaveCallback(PreviewActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onProcessed(boolean success) {
		activity.handler.obtainMessage(success ? 1001 : 1002, file).sendToTarget();
	}
}
