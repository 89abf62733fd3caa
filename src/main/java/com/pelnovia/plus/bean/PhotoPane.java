/*
 * Forms an immutable tree of rectangles given as fractions of the whole picture. findPane walks
 * from the root down to the deepest pane holding a point. The tree is Serializable, so a pane can
 * travel in an intent extra or a file.
 */
package com.pelnovia.plus.bean;

import java.io.Serializable;

/**
 * One pane of a layout: its bounds as fractions (0 to 1) of the whole picture, and the panes it
 * is split into.
 */
public class PhotoPane implements Serializable {

	private static final long serialVersionUID = 1L;

	private final float left, top, right, bottom;
	private final PhotoPane[] children;

	public PhotoPane(float left, float top, float right, float bottom, PhotoPane... children) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.children = children;
	}

	/**
	 * @return the innermost pane holding the point (fractions of the whole picture), or null when
	 *         this pane does not hold it
	 */
	public PhotoPane findPane(float x, float y) {
		// Edges count as inside, so a point on a shared edge matches whichever child is listed
		// first.
		if (x < left || x > right || y < top || y > bottom) {
			return null;
		}
		// Example: with children (0,0,0.5,1) then (0.5,0,1,1), x = 0.75 fails the first child. The
		// second child holds it and has no children, so the second child is returned.
		for (PhotoPane child : children) {
			PhotoPane found = child.findPane(x, y);
			if (found != null) {
				return found;
			}
		}
		return this;
	}
}
