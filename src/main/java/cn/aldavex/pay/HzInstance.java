/*
 * Starts a BXPay payment for a billing code and passes its result to the caller's HzPayCallBack as
 * a map with a single result key. The result is also kept in lastResult, a static field shared by
 * all instances. The cost argument is not used.
 */
package cn.aldavex.pay;

import android.content.ContentValues;
import android.content.Context;

import com.bx.pay.BXPay;
import com.bx.pay.backinf.PayCallback;

import java.util.HashMap;
import java.util.Map;

public class HzInstance {
	static String lastResult = "";

	public void doCharge(Context ctxt,HzPayCallBack hpcb,String payCode,int cost){
		BXPay bxPay = new BXPay(ctxt);
		// 启动支付
		// 参数1：计费点
		// 参数2：支付回调
		// 支付结果会回调到(PayCallback)payCallback的pay抽象方法

	
		bxPay.pay(payCode, new PayCallback() {
		// 回调方法,参数是支付结果.
		public void pay(Map resultmap) {
			String result = (String) resultmap.get("result");
			//支付成功
				if (result.trim() == "success") {
					ContentValues values = new ContentValues();
					values.put("order", "");
	
				}
				System.out.println("返回值"+result);
				
				// Stored before the callback, so code that reads lastResult inside onResult sees
				// the new value.
				lastResult = result;
				Map<String,String> map = new HashMap<String,String>();
				map.put("result", lastResult);
				hpcb.onResult(map);
			}
	
		});
	}
	public static interface HzPayCallBack{
		public void onResult(Map<String,String> resultMap);
	}
	
	
	
}
