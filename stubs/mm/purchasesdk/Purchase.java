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
	/** init was called before setAppInfo. */
	private static final int INIT_NO_APP_INFO = 1;
	/** The order was not paid; the stand-in charges nothing. */
	private static final int ORDER_UNPAID = 2;
	/** The order came before a successful init. */
	private static final int ORDER_NOT_INITIALISED = 3;
	/** The order had no pay code. */
	private static final int ORDER_NO_PAY_CODE = 4;
	/** The order was paid; only after setNextOrderPaid(true). */
	private static final int ORDER_PAID = 102;

	private static final Purchase INSTANCE = new Purchase();
	private static final AtomicBoolean sNextOrderPaid = new AtomicBoolean(false);

	private volatile String mAppId;
	private volatile boolean mInitialised;

	private Purchase() {
	}

	/** The one instance. */
	public static Purchase getInstance() {
		return INSTANCE;
	}

	/** Records the application's id; the key is neither kept nor checked. */
	public void setAppInfo(String appId, String appKey) {
		mAppId = appId;
	}

	/** Sets up billing and answers listener.onInitFinish on the main thread. */
	public void init(Context context, final OnPurchaseListener listener) {
		final int code;
		if (mAppId == null) {
			code = INIT_NO_APP_INFO;
		} else {
			mInitialised = true;
			code = INIT_DONE;
		}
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
		boolean paid = sNextOrderPaid.getAndSet(false);
		final int code;
		if (!mInitialised) {
			code = ORDER_NOT_INITIALISED;
		} else if (payCode == null || payCode.length() == 0) {
			code = ORDER_NO_PAY_CODE;
		} else if (paid) {
			code = ORDER_PAID;
		} else {
			code = ORDER_UNPAID;
		}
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
		case INIT_NO_APP_INFO:
			return "not initialised: setAppInfo was not called";
		case ORDER_UNPAID:
			return "not paid (billing stand-in charges nothing)";
		case ORDER_NOT_INITIALISED:
			return "not paid: init was not called";
		case ORDER_NO_PAY_CODE:
			return "not paid: no pay code";
		case ORDER_PAID:
			return "paid (set by a test)";
		default:
			return "unknown code " + code;
		}
	}

	/**
	 * Test hook: true makes the next order answer paid (102) if it is otherwise valid (after init,
	 * with a pay code); the next order uses it up either way. False clears it. Nothing in the game
	 * calls it.
	 */
	public static void setNextOrderPaid(boolean paid) {
		sNextOrderPaid.set(paid);
	}

	private static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
