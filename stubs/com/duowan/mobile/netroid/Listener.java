// Stand-in for the Netroid library (not available from Maven Central), written from the calls
// that cn.aldavex.godwars.downPage makes; only what downPage uses is here.
package com.duowan.mobile.netroid;

/**
 * Callbacks of one request. All of them are called on the main (UI) thread, in this order:
 * onPreExecute, onProgressChange (zero or more times), then onSuccess or onError, then onFinish.
 */
public abstract class Listener<T> {

	/** The request has started running. */
	public void onPreExecute() {
	}

	/** The request succeeded. A file download passes null. */
	public abstract void onSuccess(T response);

	/** The request failed. */
	public void onError(NetroidError error) {
	}

	/** The request has ended, after onSuccess or onError. */
	public void onFinish() {
	}

	/**
	 * Bytes received so far. fileSize is -1 while the server has not told the length; the last
	 * call of a successful download has downloadedSize == fileSize.
	 */
	public void onProgressChange(long fileSize, long downloadedSize) {
	}
}
