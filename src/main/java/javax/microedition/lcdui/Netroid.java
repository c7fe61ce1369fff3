/*
 * Supplies the request queue that downloads go through: a queue made with size THREAD_POOL_SIZE
 * (2) and started before it is returned, so requests can be added at once.
 */
package javax.microedition.lcdui;

import android.content.Context;

import com.duowan.mobile.netroid.RequestQueue;

import java.io.File;

public class Netroid {
	private static final int THREAD_POOL_SIZE = 2;

	/**
	 * Builds and starts a request queue. Downloads are written straight to their store files, so
	 * no cache is kept: cacheDir (downPage passes null) and context are not used.
	 */
	public static RequestQueue newRequestQueue(Context context, File cacheDir) {
		RequestQueue queue = new RequestQueue(THREAD_POOL_SIZE);
		queue.start();
		return queue;
	}
}
