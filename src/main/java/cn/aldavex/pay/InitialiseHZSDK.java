/*
 * Runs startup: init builds a DBOperation, which sets the shared database state, then calls
 * loginBell to register and post the user name; destroy does nothing.
 */
package cn.aldavex.pay;

import android.content.Context;

public class InitialiseHZSDK {
	static Context context = null;
	public InitialiseHZSDK(Context context){
		this.context = context;
	}
	
	public void init(){
		DBOperation dbop = new DBOperation(context);
		System.out.println("即将初始化");
		dbop.loginBell();
		
		
	}
	
	public void destroy(){
		
	}
}
