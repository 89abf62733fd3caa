package com.pelnovia.plus.PhotoGridPage;

import android.app.Activity;

/**
 * Stand-in for the collage photo picker, which is not part of this code: the preview screen only
 * uses its name, to know a collage was its caller.
 */
public class NewCollagePhotoSelectActivity extends Activity {
}
