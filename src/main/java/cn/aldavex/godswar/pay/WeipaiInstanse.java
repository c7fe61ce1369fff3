/*
 * Runs purchases through the BXPay SDK using a single lazily created instance. doCharge stores the
 * masked cost on the instance and starts payment. The SDK callback copies the result string into
 * the static str and a new map, then passes it to onResult. onResult repeats the HzPay success
 * flow with its own gold table (save order, flush, credit by unmasked amount, reset gameStatus)
 * but shows no success toast, while failure sets feeRet to 3. in_money is one instance field, so
 * starting a new charge before the previous callback changes which amount is credited.
 */
package cn.aldavex.godswar.pay;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.aldavex.godwars.cEngine;
import cn.aldavex.godwars.mainGamePage;
import cn.aldavex.godwars.publicPage;
import cn.aldavex.pay.DBOperation;
import cn.aldavex.pay.FlushOrder;
import cn.aldavex.pay.MD5Tool;

import com.bx.pay.BXPay;
import com.bx.pay.backinf.PayCallback;

import java.util.HashMap;
import java.util.Map;

public class WeipaiInstanse {
  private static WeipaiInstanse instanse;
  static String str = "";
  private int in_money;

  private WeipaiInstanse() {
  }

  /**
   * Creates the instance on the first call and returns that same instance on every later call.
   */
  public static WeipaiInstanse getInstanse() {
    if (instanse == null) {
      instanse = new WeipaiInstanse();
    }
    return instanse;
  }

  public void onResult(Map<String, String> info) {
    String result = info.get("result");
    // Only the exact string success counts; any other value, including a different letter case,
    // goes to the failure branch. A missing result key makes get return null, and equals then
    // throws.
    if (result.equals("success")) {
      DBOperation db = new DBOperation(publicPage.gameActivity);
      String order = MD5Tool.getOrderMD5(publicPage.gameActivity);

      ApplicationInfo appInfo = null;
      try {
        appInfo = publicPage.gameActivity.getPackageManager().getApplicationInfo(
            publicPage.gameActivity.getPackageName(), PackageManager.GET_META_DATA);
      } catch (PackageManager.NameNotFoundException ex) {
        ex.printStackTrace();
      }
      String value = "000000";
      if (appInfo != null) {
        value = appInfo.metaData.getString("CHANNEL_CODE");
      }
      db.SaveOrder("user", // 用户
          order, // 订单
          in_money ^ 0xcb6, // 购买道具
          String.valueOf(cEngine.saveData.curLevel[0]), // 影响玩家的值,关卡
          value, publicPage.gameActivity.getVersion(), // 版本
          String.valueOf(cEngine.saveData.actorLevel[31])); // 玩家等级

      FlushOrder flushOrder = new FlushOrder(publicPage.gameActivity);
      flushOrder.flush();

      // Example: a cost passed as 8 ^ 0xcb6 gives 120 gold here, against 100 in HzPay for the same
      // decoded amount. Unlisted amounts credit nothing and leave feeRet unchanged.
      switch (in_money ^ 0xcb6) {
        case 2:
          cEngine.saveData.gold += 20;
          cEngine.recordDataSave();
          cEngine.feeRet = 2;
          break;
        case 4:
          cEngine.saveData.gold += 50;
          cEngine.recordDataSave();
          cEngine.feeRet = 2;
          break;
        case 8:
          cEngine.saveData.gold += 120;
          cEngine.recordDataSave();
          cEngine.feeRet = 2;
          break;
        case 10:
          cEngine.saveData.gold += 180;
          cEngine.recordDataSave();
          cEngine.feeRet = 2;
          break;
        default:
          break;
      }
      mainGamePage.gameStatus = 0;
    } else {
      mainGamePage.gameStatus = 0;
      cEngine.feeRet = 3;
      Toast.makeText(publicPage.gameActivity, "充值失败。", Toast.LENGTH_SHORT).show();
    }
  }

  // 再通过sdk支付方法调用
  public void doCharge(final Context context, String payCode, int cost) {

    BXPay bxPay = new BXPay(context);
    // Set before pay so the callback, which can arrive later, credits this charge's amount.
    in_money = cost;
    bxPay.pay(payCode, new PayCallback() {
      @Override
      public void pay(Map result) {
        String resultValue = (String) result.get("result");				//支付结果

        if (resultValue.trim() == "success") {
          ContentValues values = new ContentValues();
          values.put("order", "");
        }

        System.out.println("返回值" + resultValue);
        str = resultValue;

        // onResult gets a new map that holds only the result, taken from str rather than from the
        // SDK's map.
        Map<String, String> info = new HashMap<String, String>();
        info.put("result", str);
        onResult(info);

      }
    });
  }
}
