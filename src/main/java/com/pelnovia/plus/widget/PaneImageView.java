/*
 * Turns a finger lift into a pane. The touch point is divided by the view size to give fractions,
 * which match fractions of the picture only because FIT_XY stretches the image over the whole
 * view. The root pane's search then picks the innermost pane.
 */
package com.pelnovia.plus.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.pelnovia.plus.bean.PhotoPane;

/**
 * Shows a multi-pane picture stretched to the view; a tap reports the innermost pane under it.
 */
public class PaneImageView extends ImageView {

	private PhotoPane root;
	private PaneSelectListener listener;

	public PaneImageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}

	public void setPhotoPaneRoot(PhotoPane root) {
		this.root = root;
	}

	public void setOnPaneSelectedListener(PaneSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && root != null && listener != null) {
			// For example, in a view 400 wide, a lift at x = 300 becomes 0.75.
			PhotoPane pane = root.findPane(event.getX() / getWidth(), event.getY() / getHeight());
			if (pane != null) {
				listener.onPaneSelected(pane);
			}
		}
		// Claims every event, including the down, so that the later lift is delivered here.
		return true;
	}
}
