/*
 * Posts pending stored orders: each flush builds a fresh DBOperation from the context saved at
 * construction and calls flushOrder.
 */
package cn.aldavex.pay;

import android.content.Context;

public class FlushOrder {
	
	static DBOperation saveOrderToSQLite = null;
	static DBOperation savePropToSQLite = null;
	static Context context;
	
	public FlushOrder(Context context){
		this.context = context;
	}
	
	
	public void flush(){
		System.out.println("正在刷新订单");
		saveOrderToSQLite = new DBOperation(context);
		saveOrderToSQLite.flushOrder();

	}
}
