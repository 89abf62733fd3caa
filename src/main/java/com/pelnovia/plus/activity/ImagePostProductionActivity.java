package com.pelnovia.plus.activity;

import android.app.Activity;

/**
 * Stand-in for the photo editor, which is not part of this code and would outgrow all its
 * callers: the preview screen starts it for result 1000 and reads its extra's name. It edits
 * nothing; leaving it cancels the edit.
 */
public class ImagePostProductionActivity extends Activity {

	/** Set when the editor was opened straight from the capture screen. */
	public static final String EXTRA_FROM_CAPTURE = "from_capture";
}
