// Stand-in for the Netroid library (not available from Maven Central), written from the calls
// that cn.aldavex.godwars.downPage makes; only what downPage uses is here.
package com.duowan.mobile.netroid;

import android.util.Log;

/**
 * The library's log.
 */
public class NetroidLog {
	public static final String TAG = "Netroid";

	/**
	 * Logs at error level. A null message is logged as "null" (downPage passes
	 * NetroidError.getMessage(), which may be null).
	 */
	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
