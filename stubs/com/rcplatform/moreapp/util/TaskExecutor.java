/*
 * Stand-in for the more-apps library's task runner, which can't be had here: runs tasks one
 * after another on a background thread.
 */
package com.rcplatform.moreapp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

	private static final TaskExecutor instance = new TaskExecutor();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
