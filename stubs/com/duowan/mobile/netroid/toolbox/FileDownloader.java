// Stand-in for the Netroid library (not available from Maven Central), written from the calls
// that cn.aldavex.godwars.downPage makes; only what downPage uses is here.
package com.duowan.mobile.netroid.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.FileDownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.Map;

/**
 * Downloads URLs into files on the threads of a {@link RequestQueue}, at most parallelTaskCount
 * at a time; later ones wait in the order they were added. Each download is an HTTP GET with
 * the request's headers; the body is written to the store file (a failed download deletes the
 * file it had started to write). The listener is called on the main thread, and the controller's status changes on
 * the main thread together with the callbacks, so a callback always reads the status that goes
 * with it.
 */
public class FileDownloader {
	private static final int CONNECT_TIMEOUT_MS = 15000;
	private static final int READ_TIMEOUT_MS = 30000;
	/**
	 * Progress is reported at most this often (wall time, not Robolectric's SystemClock), plus
	 * once at the end.
	 */
	private static final long PROGRESS_INTERVAL_NS = 100000000L;

	private final RequestQueue mRequestQueue;
	private final int mParallelTaskCount;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final LinkedList<DownloadController> mWaiting = new LinkedList<DownloadController>();
	private int mRunning = 0;

	public FileDownloader(RequestQueue queue, int parallelTaskCount) {
		if (queue == null) {
			throw new IllegalArgumentException("queue is null");
		}
		if (parallelTaskCount < 1) {
			throw new IllegalArgumentException("parallelTaskCount must be at least 1");
		}
		mRequestQueue = queue;
		mParallelTaskCount = parallelTaskCount;
	}

	/** Builds the request for one download; override to change it (for example its headers). */
	public FileDownloadRequest buildRequest(String storeFilePath, String url) {
		return new FileDownloadRequest(storeFilePath, url);
	}

	/**
	 * Queues a download of url into storeFilePath. The listener's callbacks come later, on the
	 * main thread, never from inside this call.
	 */
	public DownloadController add(String storeFilePath, String url, Listener<Void> listener) {
		DownloadController controller = new DownloadController(buildRequest(storeFilePath, url),
				listener);
		synchronized (this) {
			mWaiting.add(controller);
		}
		schedule();
		return controller;
	}

	private void schedule() {
		while (true) {
			final DownloadController next;
			synchronized (this) {
				if (mRunning >= mParallelTaskCount || mWaiting.isEmpty()) {
					return;
				}
				next = mWaiting.removeFirst();
				mRunning++;
			}
			mRequestQueue.execute(new Runnable() {
				@Override
				public void run() {
					try {
						next.download();
					} finally {
						synchronized (FileDownloader.this) {
							mRunning--;
						}
						schedule();
					}
				}
			});
		}
	}

	/**
	 * One download added by {@link FileDownloader#add}.
	 */
	public class DownloadController {
		/** Added, waiting for a free task slot. */
		public static final int STATUS_WAITING = 0;
		/** Running; set just before onPreExecute. */
		public static final int STATUS_DOWNLOADING = 1;
		/** Ended with an error; set just before onError. */
		public static final int STATUS_FAILED = 2;
		/** Ended with the whole file stored; set just before onSuccess. */
		public static final int STATUS_SUCCESS = 3;

		private final FileDownloadRequest mRequest;
		private final Listener<Void> mListener;
		private volatile int mStatus = STATUS_WAITING;

		DownloadController(FileDownloadRequest request, Listener<Void> listener) {
			mRequest = request;
			mListener = listener;
		}

		/** One of the STATUS_ constants: 0 waiting, 1 downloading, 2 failed, 3 finished. */
		public int getStatus() {
			return mStatus;
		}

		/** Runs on a worker thread. */
		void download() {
			post(new Runnable() {
				@Override
				public void run() {
					mStatus = STATUS_DOWNLOADING;
					mListener.onPreExecute();
				}
			});
			File storeFile = new File(mRequest.getStoreFilePath());
			HttpURLConnection connection = null;
			boolean opened = false;
			try {
				mRequest.prepare();
				connection = (HttpURLConnection) new URL(mRequest.getUrl()).openConnection();
				connection.setRequestMethod("GET");
				connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
				connection.setReadTimeout(READ_TIMEOUT_MS);
				for (Map.Entry<String, String> header : mRequest.getHeaders().entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + code + " for " + mRequest.getUrl());
				}
				final long fileSize = connection.getContentLengthLong();
				long downloaded = 0;
				long lastReport = System.nanoTime();
				InputStream in = connection.getInputStream();
				try {
					OutputStream out = new FileOutputStream(storeFile);
					opened = true;
					try {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
							downloaded += n;
							long now = System.nanoTime();
							if (now - lastReport >= PROGRESS_INTERVAL_NS) {
								lastReport = now;
								postProgress(fileSize, downloaded);
							}
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
				if (fileSize >= 0 && downloaded != fileSize) {
					throw new IOException("got " + downloaded + " of " + fileSize + " bytes from "
							+ mRequest.getUrl());
				}
				postProgress(downloaded, downloaded);
				post(new Runnable() {
					@Override
					public void run() {
						mStatus = STATUS_SUCCESS;
						mListener.onSuccess(null);
						mListener.onFinish();
					}
				});
			} catch (final Exception e) {
				if (opened) {
					storeFile.delete();
				}
				post(new Runnable() {
					@Override
					public void run() {
						mStatus = STATUS_FAILED;
						mListener.onError(new NetroidError(e.toString(), e));
						mListener.onFinish();
					}
				});
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		private void postProgress(final long fileSize, final long downloadedSize) {
			post(new Runnable() {
				@Override
				public void run() {
					mListener.onProgressChange(fileSize, downloadedSize);
				}
			});
		}

		private void post(Runnable r) {
			mMainHandler.post(r);
		}
	}
}
