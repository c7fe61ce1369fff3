// Stand-in for the Netroid library (not available from Maven Central), written from the calls
// that cn.aldavex.godwars.downPage makes; only what downPage uses is here.
package com.duowan.mobile.netroid;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The worker threads that requests run on. Built and started by
 * javax.microedition.lcdui.Netroid.newRequestQueue. The threads are daemons and end after a
 * minute without work, so a queue that is dropped needs no stop.
 */
public class RequestQueue {
	private static final AtomicInteger sThreadNumber = new AtomicInteger();

	private final int mThreadPoolSize;
	private ThreadPoolExecutor mExecutor;

	public RequestQueue(int threadPoolSize) {
		if (threadPoolSize < 1) {
			throw new IllegalArgumentException("threadPoolSize must be at least 1");
		}
		mThreadPoolSize = threadPoolSize;
	}

	/** Starts the worker threads. Calling it again does nothing. */
	public synchronized void start() {
		if (mExecutor != null) {
			return;
		}
		mExecutor = new ThreadPoolExecutor(mThreadPoolSize, mThreadPoolSize, 60, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
					@Override
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, "netroid-" + sThreadNumber.incrementAndGet());
						t.setDaemon(true);
						return t;
					}
				});
		mExecutor.allowCoreThreadTimeOut(true);
	}

	/** Runs the work on a worker thread. The queue must have been started. */
	public synchronized void execute(Runnable work) {
		if (mExecutor == null) {
			throw new IllegalStateException("RequestQueue not started");
		}
		mExecutor.execute(work);
	}
}
