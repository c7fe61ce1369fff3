/*
 * Reports whether the device has a connected network and whether it is Wi-Fi, as one of three int
 * codes.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ChooseNet {
	public static final int NONE = 0;
	public static final int MOBILE = 3;
	public static final int WIFI = 4;

	/**
	 * The active network: NONE (0) when there is none or it is not connected, WIFI (4) for Wi-Fi,
	 * MOBILE (3) for mobile data or any other connected type.
	 */
	public static int getNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated like having no network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
	}
}
