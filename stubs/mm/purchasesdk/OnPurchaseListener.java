// Stand-in for the listener interface of the outside MM billing SDK (mm.purchasesdk), which cannot
// be had here. Written from the game's IListener alone: the eight callbacks it implements. The
// stand-in Purchase calls only onInitFinish and onBillingFinish, on the main (UI) thread.
package mm.purchasesdk;

import java.util.HashMap;

/**
 * Answers of Purchase to the game.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	/** The end of an order; the game counts 102 and 104 as paid. */
	void onBillingFinish(int code, HashMap result);

	/** The end of Purchase.init. */
	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);
}
