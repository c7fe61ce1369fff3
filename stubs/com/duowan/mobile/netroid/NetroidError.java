// Stand-in for the Netroid library (not available from Maven Central), written from the calls
// that cn.aldavex.godwars.downPage makes; only what downPage uses is here.
package com.duowan.mobile.netroid;

/**
 * Why a request failed. Handed to {@link Listener#onError(NetroidError)}.
 */
public class NetroidError extends Exception {
	private static final long serialVersionUID = 1L;

	public NetroidError(String message, Throwable cause) {
		super(message, cause);
	}
}
