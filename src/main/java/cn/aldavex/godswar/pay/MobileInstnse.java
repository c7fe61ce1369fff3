/*
 * Starts a purchase through the mobile purchase SDK. doCharge stores the masked amount in the
 * static in_money, unmasks it to choose a pay code, and then orders through the static purchase
 * with the static listener. That listener's billing callback later reads in_money back, so
 * purchase and listener must be set before doCharge runs.
 */
package cn.aldavex.godswar.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.aldavex.godwars.publicPage;

import mm.purchasesdk.Purchase;

public class MobileInstnse {
	private ProgressDialog mProgressDialog;

	private static String paycode = "";
	/**
	 * 游戏APPID
	 */
	public final static String APPID = "YOUR_APP_ID";
	/**
	 * 游戏APPKEY
	 */
	public final static String APPKEY = "YOUR_APP_KEY";
	public static Purchase purchase;

	private static Context context;
	public static int in_money = 0;

	public MobileInstnse() {
		context = publicPage.gameActivity;
	}

	public void doCharge(Context context, int money) {
		// Stored before ordering because IListener reads it when billing finishes, so a second
		// charge started before the first callback overwrites it.
		in_money = money;
		// 金额经过异或加密，解密后选择计费点
		switch (money ^ 0xcb6) {
			case 4:
				paycode = "30000870253401";
				break;
			case 8:
				paycode = "30000870253402";
				break;
			case 10:
				paycode = "30000870253403";
				break;
			case 15:
				paycode = "30000870253404";
				break;
			case 20:
				paycode = "30000870253405";
				break;
			case 30:
				paycode = "30000870253406";
				break;
		}
		try {
			Log.e("payCode", paycode + ":::::");
			purchase.order(context, paycode, listener);
			Log.e("成功", "完成");
		} catch (Exception e) {
			e.printStackTrace();// 将错误信息输出
		}
	}

	public static IListener listener;

	private void showProgressDialog(String message) {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍后.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
}
