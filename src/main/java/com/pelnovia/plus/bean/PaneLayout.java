/*
 * Pairs the whole picture's height-to-width ratio with the root of its pane tree, both fixed at
 * construction. For example, 1f with a root split into two halves describes a square picture cut
 * down the middle.
 */
package com.pelnovia.plus.bean;

/**
 * How a multi-pane photo is split into panes.
 */
public class PaneLayout {

	private final float ratio;
	private final PhotoPane rootPane;

	public PaneLayout(float ratio, PhotoPane rootPane) {
		this.ratio = ratio;
		this.rootPane = rootPane;
	}

	/** height / width of the whole picture */
	public float getRatio() {
		return ratio;
	}

	public PhotoPane getRootPane() {
		return rootPane;
	}
}
