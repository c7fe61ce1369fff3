// Stand-in for the Netroid library (not available from Maven Central), written from the calls
// that cn.aldavex.godwars.downPage makes; only what downPage uses is here.
package com.duowan.mobile.netroid.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One file download: a GET of url whose body is written to storeFilePath. Run by
 * com.duowan.mobile.netroid.toolbox.FileDownloader.
 */
public class FileDownloadRequest {
	private final String mStoreFilePath;
	private final String mUrl;
	private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();

	public FileDownloadRequest(String storeFilePath, String url) {
		mStoreFilePath = storeFilePath;
		mUrl = url;
	}

	/**
	 * Called on the worker thread just before the request is sent. Subclasses add headers here;
	 * the base does nothing.
	 */
	public void prepare() {
	}

	/** Sends this header with the request; a second call with the same name replaces it. */
	public void addHeader(String name, String value) {
		synchronized (mHeaders) {
			mHeaders.put(name, value);
		}
	}

	public String getStoreFilePath() {
		return mStoreFilePath;
	}

	public String getUrl() {
		return mUrl;
	}

	/** A copy of the headers added so far. */
	public Map<String, String> getHeaders() {
		synchronized (mHeaders) {
			return new LinkedHashMap<String, String>(mHeaders);
		}
	}
}
