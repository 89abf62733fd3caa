/*
 * Receives the innermost tapped pane; PaneImageView never passes null.
 */
package com.pelnovia.plus.widget;

import com.pelnovia.plus.bean.PhotoPane;

public interface PaneSelectListener {
	void onPaneSelected(PhotoPane pane);
}
