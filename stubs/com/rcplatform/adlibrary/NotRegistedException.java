/*
 * Stand-in for the ad library's error for a location that was never registered.
 */
package com.rcplatform.adlibrary;

public class NotRegistedException extends RuntimeException {

	public NotRegistedException(int location) {
		super("ad location not registered: " + location);
	}
}
