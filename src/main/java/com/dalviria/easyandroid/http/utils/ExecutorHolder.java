/*
 * Picks the executor that runs callbacks for the HTTP code. The choice is made once, when the
 * class loads, and getInstance hands out that one holder. On Android the holder's execute posts
 * each runnable to the main looper. Elsewhere, getExecutor returns a new cached thread pool on
 * each call.
 */
package com.dalviria.easyandroid.http.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ali.fixHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHolder {

	private static ExecutorHolder instance = null;

	static {
		fixHelper.fixfunc(new int[]{248, 249});
		// The holder is decided here and never changes afterwards.
		instance = createDefault();
	}
	
	public static ExecutorHolder getInstance() {
		return instance;
	}
	
	public Executor getExecutor() {
		return Executors.newCachedThreadPool();
	}

	public void execute(Runnable r) {
		getExecutor().execute(r);
	}

	private static ExecutorHolder createDefault() {
		if (isOnAndroid()) {
			return new MainThreadHolder();
		} else {
			return new ExecutorHolder();
		}
	}

	private static boolean isOnAndroid() {
		try {
			Class.forName("android.os.Build");
			// Android counts only if android.os.Build loads and reports a nonzero SDK_INT.
			// Otherwise the plain holder is used.
			return 0 != Build.VERSION.SDK_INT;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	static class MainThreadHolder extends ExecutorHolder {
		static class MainThreadExecutor implements Executor {
			private final Handler handler = new Handler(Looper.getMainLooper());

			@Override
			public void execute(Runnable r) {
				handler.post(r);
			}
		}

		@Override
		public Executor getExecutor() {
			// Each call returns a new executor. Its Handler is bound to the main looper, so each
			// runnable posted with execute runs later on the main thread.
			return new MainThreadExecutor();
		}
	}
}
