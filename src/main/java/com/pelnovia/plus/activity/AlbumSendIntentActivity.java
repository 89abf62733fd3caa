package com.pelnovia.plus.activity;

import android.app.Activity;

/**
 * Stand-in for the album screen, which is not part of this code: the preview screen's
 * back-to-capture button opens it.
 */
public class AlbumSendIntentActivity extends Activity {
}
