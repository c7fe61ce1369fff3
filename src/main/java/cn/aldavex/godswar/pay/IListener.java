/*
 * Bridges the mobile purchase SDK's callbacks to HzPay, and only the billing callback acts. Status
 * codes 102 and 104 count as success and credit the amount stored in MobileInstnse.in_money; every
 * other code counts as failure. Because of the cast in the constructor, the listener must be built
 * with a GameActivity.
 */
package cn.aldavex.godswar.pay;

import android.content.Context;
import android.util.Log;

import cn.aldavex.godwars.GameActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private GameActivity context;

	public IListener(Context context) {
		this.context = (GameActivity) context;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {// 购买回调
		Log.d(TAG, "billing finish, status code = " + code);

		// Every other status code takes the failure path, with no distinction between them.
		if (code == 102 || code == 104) {
			System.out.println("订购成功");
			HzPay.result_Suc(MobileInstnse.in_money);

		} else {
			System.out.println("订购失败");
			HzPay.result_Fail();

		}
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);

	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
	}

	@Override
	public void onUnsubscribeFinish(int code) {
	}

}
