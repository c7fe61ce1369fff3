/*
 * Finishes an in-game top-up once a billing SDK reports its outcome. On success it saves an order
 * record, flushes stored orders, credits gold by amount and resets the game state. On failure it
 * only resets state. Both paths write the shared static fields cEngine.feeRet (2 after gold is
 * credited, 3 on failure) and mainGamePage.gameStatus, which the game reads. The amount arrives
 * XOR-masked with 0xcb6 and is unmasked each time it is used, so callers pass the masked value
 * they kept when the charge began.
 */
package cn.aldavex.godswar.pay;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.aldavex.godwars.cEngine;
import cn.aldavex.godwars.mainGamePage;
import cn.aldavex.godwars.publicPage;
import cn.aldavex.pay.DBOperation;
import cn.aldavex.pay.FlushOrder;
import cn.aldavex.pay.MD5Tool;

/**
 * 计费功能
 * 
 */
public class HzPay {
	// 支付回调函数，回调成功方法
	public static void result_Suc(int in_money) {
		DBOperation db = new DBOperation(publicPage.gameActivity);
		// A new order key is made on each success callback and saved with the purchase record
		// below.
		String order = MD5Tool.getOrderMD5(publicPage.gameActivity);

		ApplicationInfo appInfo = null;
		try {
			appInfo = publicPage.gameActivity.getPackageManager().getApplicationInfo(
					publicPage.gameActivity.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		}
		// Fallback channel code, used when the package lookup throws; if the lookup succeeds, the
		// manifest's CHANNEL_CODE meta-data value replaces it.
		String value = "000000";
		if (appInfo != null) {
			value = appInfo.metaData.getString("CHANNEL_CODE");
		}

		// The order is saved before any gold is credited. The unmasked amount is stored, not the
		// masked one the caller passed.
		db.SaveOrder("user", // 用户
				order, // 订单
				in_money ^ 0xcb6, // 购买道具
				String.valueOf(cEngine.saveData.curLevel[0]), // 影响玩家的值,关卡
				value, publicPage.gameActivity.getVersion(), // 版本
				String.valueOf(cEngine.saveData.actorLevel[31])); // 玩家等级

		FlushOrder flushOrder = new FlushOrder(publicPage.gameActivity);
		flushOrder.flush();

		// 金额经过异或加密，解密后按金额发放金币
		switch (in_money ^ 0xcb6) {
			case 2:
				cEngine.saveData.gold += 20;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 4:
				cEngine.saveData.gold += 40;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 5:
				cEngine.saveData.gold += 60;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 6:
				cEngine.saveData.gold += 60;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 8:
				cEngine.saveData.gold += 100;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 10:
				cEngine.saveData.gold += 140;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 12:
				cEngine.saveData.gold += 140;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 15:
				cEngine.saveData.gold += 230;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 18:
				cEngine.saveData.gold += 220;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 20:
				cEngine.saveData.gold += 320;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 30:
				cEngine.saveData.gold += 500;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 38:
				cEngine.saveData.gold += 520;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 68:
				cEngine.saveData.gold += 1080;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			case 128:
				cEngine.saveData.gold += 2200;
				cEngine.recordDataSave();
				cEngine.feeRet = 2;
				break;
			default:
				break;
		}
		Toast.makeText(publicPage.gameActivity, "充值成功。", Toast.LENGTH_SHORT).show();
		mainGamePage.gameStatus = 0;
	}

	// 支付回调函数，回调失败方法
	public static void result_Fail() {
		// Nothing is credited here; feeRet 3 lets the game tell a failed charge from a credited
		// one, which sets 2.
		mainGamePage.gameStatus = 0;
		cEngine.feeRet = 3;
		Toast.makeText(publicPage.gameActivity, "充值失败。", Toast.LENGTH_SHORT).show();
	}
}
