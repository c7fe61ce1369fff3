// Stand-in for the outside BX payment SDK (com.bx.pay), which cannot be had here. Written from the
// game's callers alone (HzInstance, WeipaiInstanse). It charges nothing and checks no key: every
// pay answers the callback with "result" = "fail". The answer arrives later on the main (UI)
// thread, never inside the call, because the game's callback shows a toast.
package com.bx.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bx.pay.backinf.PayCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment session per order.
 */
public class BXPay {
	private static final String TAG = "BXPay";

	public BXPay(Context context) {
	}

	/** Orders payCode and answers callback.pay on the main thread, always unpaid. */
	public void pay(String payCode, final PayCallback callback) {
		final Map<String, String> result = new HashMap<String, String>();
		result.put("result", "fail");
		result.put("payCode", payCode == null ? "" : payCode);
		Log.d(TAG, "pay " + payCode + ": " + result.get("result"));
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.pay(result);
			}
		});
	}
}
