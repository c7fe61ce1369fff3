// Stand-in for the callback interface of the outside BX payment SDK (com.bx.pay), which cannot be
// had here. Written from the game's callers alone (HzInstance, WeipaiInstanse): the stand-in BXPay
// calls pay once per order, on the main (UI) thread.
package com.bx.pay.backinf;

import java.util.Map;

/**
 * Receives the end of a BXPay.pay order.
 */
public interface PayCallback {
	/** result maps "result" to "success" when paid, to anything else when not. */
	void pay(Map result);
}
