// Stand-in for the outside MM billing SDK (mm.purchasesdk), which cannot be had here. Written from
// the game's calls alone (GameActivity, MobileInstnse, IListener). It charges nothing and checks no
// key: init answers onInitFinish, and every order answers onBillingFinish with an unpaid code. Only
// a test's own call to setNextOrderPaid(true) makes the next order (that one alone) answer paid,
// with code 102. Answers arrive later on the main (UI) thread, never inside the call, because the
// game's listener shows toasts and order() may be called from any thread.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Billing entry point: one instance, set up with setAppInfo and init, then order per purchase.
 */
public class Purchase {
	private static final String TAG = "Purchase";

	/** init finished; orders are taken. */
	private static final int INIT_DONE = 0;
	/** The order was not paid; the stand-in charges nothing. */
	private static final int ORDER_UNPAID = 2;
	/** The order was paid; only after setNextOrderPaid(true). */
	private static final int ORDER_PAID = 102;

	private static final Purchase INSTANCE = new Purchase();
	private static final AtomicBoolean sNextOrderPaid = new AtomicBoolean(false);

	private Purchase() {
	}

	/** The one instance. */
	public static Purchase getInstance() {
		return INSTANCE;
	}

	/** The application's id and key are neither kept nor checked. */
	public void setAppInfo(String appId, String appKey) {
	}

	/** Sets up billing and answers listener.onInitFinish on the main thread. */
	public void init(Context context, final OnPurchaseListener listener) {
		final int code = INIT_DONE;
		Log.d(TAG, "init: " + getReason(code));
		if (listener == null) {
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(code);
			}
		});
	}

	/**
	 * Places an order for payCode and answers listener.onBillingFinish on the main thread: unpaid,
	 * unless a test called setNextOrderPaid(true) before this order.
	 */
	public void order(Context context, final String payCode, final OnPurchaseListener listener) {
		// The MM SDK shows its own payment screen and bills the user before it answers; here the
		// answer code comes from the test flag alone, with no screen and no charge.
		final int code = sNextOrderPaid.getAndSet(false) ? ORDER_PAID : ORDER_UNPAID;
		Log.d(TAG, "order " + payCode + ": " + getReason(code));
		if (listener == null) {
			return;
		}
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("payCode", payCode == null ? "" : payCode);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingFinish(code, result);
			}
		});
	}

	/** A readable text for a code this stand-in answers. */
	public static String getReason(int code) {
		switch (code) {
		case INIT_DONE:
			return "initialised (billing stand-in)";
		case ORDER_UNPAID:
			return "not paid (billing stand-in charges nothing)";
		case ORDER_PAID:
			return "paid (set by a test)";
		default:
			return "unknown code " + code;
		}
	}

	/**
	 * Test hook: true makes the next order (that one alone) answer paid (102); false clears it.
	 * Nothing in the game calls it.
	 */
	public static void setNextOrderPaid(boolean paid) {
		sNextOrderPaid.set(paid);
	}

	private static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
