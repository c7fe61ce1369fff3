/*
 * Keeps a local SQLite store of a generated user name, purchase orders and bought-item records,
 * and packs them into form pairs that SendHttp posts. Constructing a DBOperation sets the shared
 * static helper, context and network flag, so it must happen before any static search or delete
 * method is called, or those calls dereference a null helper. loginBell makes sure a reg row
 * exists and posts it, and flushOrder posts the user and prop tables together. A success reply
 * handled in SendHttp then calls deleteOrder and deleteProp. All state is static, so every
 * instance and thread shares one db handle and one ticketNum.
 */
package cn.aldavex.pay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类实现了与数据库的相关操作。
 */
public class DBOperation{
	/**
	 * Static, so the context of the most recently built DBOperation is the one every instance
	 * uses, including the one handed to MD5Tool in loginBell.
	 */
	protected static Context context = null;
	/**
	 * Opens the database named godwars; replaced by a new helper on every construction.
	 */
	protected static DatabaseOrderHelper databaseOrderHelper = null;
	/**
	 * Overwritten by every method with the helper's readable or writable database before use.
	 */
	protected static SQLiteDatabase db = null;
	/**
	 * Sampled only in the constructor and not rechecked before sending, so it reflects
	 * connectivity at the moment the latest DBOperation was built.
	 */
	protected static boolean networkConnected = false; 		//表示是否联网，true--有网,false--无网。
	/**
	 * Random value in [0,1) stored each time searchOrder or searchProp builds a payload; SendHttp
	 * only prints it.
	 */
	protected static double ticketNum = 0f;		//设定一个标志ticket
	/**
	 * Holds the generated name only after loginBell registers one; the other methods read the name
	 * from the reg table instead.
	 */
	protected static String username="";

	public DBOperation(Context context) {
		this.context = context;
		
		databaseOrderHelper = new DatabaseOrderHelper(context, "godwars");
		networkConnected = isNetworkConnected(context);
		
		
	}
	
	//保存注册账号
	public void registerUser(String regNum){
		db = databaseOrderHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("regNum", regNum);
		db.insert("reg", null, values);
		System.out.println("注册好之后去找一下");
		System.out.println("注册人是:"+searchUser());
		System.out.println("register OK");
	}
	

	
	//登陆门铃
	public void loginBell(){
		// A name is generated only when searchUser yields null or empty text. getOrderMD5 hashes
		// the current time text plus the device id, so a second run on the same device gives a
		// different name.
		System.out.println("登陆门铃");
		String name = searchUser();
		if(name==null||"".equals(name)){
			System.out.println("注册人为空");
			//生成一个用户名并填入注册表
			username = MD5Tool.getOrderMD5(context);
			System.out.println("用户名为:"+username);
			registerUser(username);
		}else{
			System.out.println("找到注册名字为:"+name+"的兄弟");
		}
		
		
		// searchOrder("reg") always appends a ticket pair, so the list is never empty; a register
		// key appears in its text only when reg has at least one row.
		List<NameValuePair> nameValuePair = DBOperation.searchOrder("reg");
		System.out.println("查看注册表中的记录");
		System.out.println("我查找到了注册表中的数据:"+nameValuePair);
		// The test looks for the key name in the list's toString, and sending also needs the flag
		// captured at construction.
		if (nameValuePair.toString().indexOf("register") >= 0&&networkConnected) {
			System.out.println("有数据且联网中");
			
			SendHttp.sendOrder(nameValuePair);
			System.out.println("发送了注册表中的记录数据");
		}
	}
	//刷表单
	public void flushOrder(){
		// searchOrder("user") puts order rows under the key json and item rows under prop; only
		// json decides sending, so item records alone are never posted from here.
		List<NameValuePair> nameValuePair = DBOperation.searchOrder("user");
		System.out.println(nameValuePair);
		System.out.println("刷表单inggggggggggggggggggggg");
		System.out.println(nameValuePair.toString());
		System.out.println("正在联网flag:"+networkConnected);
		if (nameValuePair.toString().indexOf("json") >= 0&&networkConnected) {
			System.out.println("有数据且联网中");
			
			SendHttp.sendOrder(nameValuePair);
			System.out.println("发送了注册表中的记录数据");
			
			
		}else{
			System.out.println("没有表单可以刷");
		}
	}
	
	/**
	 * 保存订单
	 * */
	public void SaveOrder(String tabName, String order, int cost,String currentlive,String channel,String curver,String curlevel) {
		// tabName is not read; rows always go to the user table, and createOrderTime is the
		// second-precision time text from MD5Tool.getSystemTime.
		db = databaseOrderHelper.getWritableDatabase();
		String createOrderTime = MD5Tool.getSystemTime();
		// The name is read from reg at save time, so orders saved before loginBell has registered
		// anyone carry an empty name.
		String unameString = searchUser();
		System.out.println("存的用户名是:"+unameString);
		ContentValues values = new ContentValues();
		values.put("myorder", order);
		values.put("cost", cost);
		values.put("createOrderTime", createOrderTime);
		values.put("username", unameString);
		values.put("currentlive", currentlive);
		values.put("channel", channel);
		values.put("curver", curver);
		values.put("curlevel", curlevel);
		db.insert("user", null, values);
		System.out.println("insert OK");
		
		
	}
	
	/**
	 * 保存道具
	 * */
	public void SaveProp(String propNum,int shopNum,int useNum){			//玩家历史道具表
		// Appends one prop row for the current user; shopNum and useNum go into int columns and
		// are read back as strings by the search methods.
		db = databaseOrderHelper.getWritableDatabase();
		String unameString = searchUser();
		Log.e("userName", unameString);
		ContentValues values = new ContentValues();
		values.put("userName", unameString);
		values.put("propNum", propNum);
		values.put("shopNum", shopNum);
		values.put("useNum", useNum);
		db.insert("prop", null, values);
		System.out.println("insert prop OK");
	}
	
	/**
	 * 搜索用户
	 * */
	public static String searchUser(){
		// Scans every reg row and keeps the last, so rows a then b return b; with no rows the
		// empty string is returned. The empty selection, grouping, having, order and limit
		// arguments are treated as absent clauses.
		String username = "";
		db = databaseOrderHelper.getReadableDatabase();
		Cursor cursor = db.query("reg", new String[]{"regNum"}, "", null, "", "", "", "");
		while(cursor.moveToNext()){

			username = cursor.getString(cursor.getColumnIndex("regNum"));
		}
		cursor.close();
		System.out.println("搜索到 的人是："+username);
		return username;
		
	}
	
	
	/**
	 * 查询道具数据
	 * */
	public static List<NameValuePair> searchProp(String tabName) {
		/**
		 * tabName为数据库中的表名用户prop，道具充值表
		 * 以下是操作道具表进行相关操作
		 * */
		
		db = databaseOrderHelper.getReadableDatabase();

		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		List<NameValuePair> returnNameValuePair = new ArrayList<NameValuePair>();
		
		// Only the name prop produces data; any other name returns an empty list.
		if (tabName.trim().equals("prop")) {
			String userName = "";
			String propNum = "";
			String shopNum = "";
			String useNum = "";
			
			Cursor cursor = db.query("prop", new String[]{"userName", "propNum", "shopNum", "useNum"}, "", null, "", "", "", "");
			// One JSONObject is reused, so each row overwrites the same four keys before being
			// serialized into its own prop pair.
			JSONObject json = new JSONObject();
			while (cursor.moveToNext()) {
					
					userName = cursor.getString(cursor.getColumnIndex("userName"));
					propNum = cursor.getString(cursor.getColumnIndex("propNum"));
					shopNum = cursor.getString(cursor.getColumnIndex("shopNum"));
					useNum = cursor.getString(cursor.getColumnIndex("useNum"));
					
					try {
						json.put("userName", userName);
						json.put("propNum", propNum);
						json.put("shopNum", shopNum);
						json.put("useNum", useNum);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					nameValuePair.add(new BasicNameValuePair("prop", json.toString()));		//为了和order方法结合，向后台发送单个json实体
					
				}
				cursor.close();
			
				// The ticket pair is appended even when prop has no rows, and the same value is
				// kept in ticketNum.
				nameValuePair.add(new BasicNameValuePair("ticket", "" + (ticketNum = Math.random())));
				returnNameValuePair = nameValuePair;
			
		} else {
			System.out.println("查询表名不是prop");
		}
		return returnNameValuePair;
	}
	
	
	
	/**
	 * 查询order数据
	 * */
	public static List<NameValuePair> searchOrder(String tabName) {
		/**
		 * tabName为数据库中的表名user表、reg表
		 * 以下是操作order表进行相关操作
		 * */
		db = databaseOrderHelper.getReadableDatabase();

		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		List<NameValuePair> returnNameValuePair = new ArrayList<NameValuePair>();
		
		// For user, two JSON-like strings are built by hand: order rows keyed by their zero-based
		// index, then prop rows the same way, followed by a ticket.
		if (tabName.trim().equals("user")) {
			String itemPrice = "";		//道具价格
			String shoporderId = "";	//订单号
			String createOrderTime = "";
			String channel = "";
			String currentlive = "";
			String curver = "";
			String curlevel = "";
			
			String userName = "";
			String propNum = "";
			String shopNum = "";
			String useNum = "";
			Cursor cursor = db.query("user", new String[]{"myorder", "cost", "createOrderTime", "username","currentlive","channel","curver","curlevel"}, "", null, "", "", "", "");
			JSONObject json = new JSONObject();
			String jsonBuffer = "{";
			int i = 0;
			while (cursor.moveToNext()) {
				// The buffer equals { only before the first row, which is how the comma is skipped
				// for it; two rows give {"0":{...},"1":{...}}.
				if(!"{".equals(jsonBuffer)){
			        jsonBuffer += ",";  
			    }  
				jsonBuffer = jsonBuffer + "\"" + i + "\":";		//拼接格式json{key:value,key:value,}
				i++;
				
				userName = cursor.getString(cursor.getColumnIndex("username"));
				shoporderId = cursor.getString(cursor.getColumnIndex("myorder"));
				// cost is an int column read with getString, so it is sent as a JSON string, for
				// example "6" rather than 6.
				itemPrice = cursor.getString(cursor.getColumnIndex("cost"));
				createOrderTime = cursor.getString(cursor.getColumnIndex("createOrderTime"));
				currentlive = cursor.getString(cursor.getColumnIndex("currentlive"));
				channel = cursor.getString(cursor.getColumnIndex("channel"));
				curver = cursor.getString(cursor.getColumnIndex("curver"));
				curlevel = cursor.getString(cursor.getColumnIndex("curlevel"));
				
				try {
					json.put("order", shoporderId);
					json.put("cost", itemPrice);
					json.put("createOrderTime", createOrderTime);
					json.put("username", userName);
					json.put("currentlive", currentlive);
					json.put("channel", channel);
					json.put("curver", curver);
					json.put("curlevel", curlevel);
					jsonBuffer = jsonBuffer + json.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			cursor.close();
			// An empty table leaves the buffer at {, and then no json pair is added, which is what
			// flushOrder's send check depends on.
			if(!"{".equals(jsonBuffer)){
		        jsonBuffer += "}";  
		        nameValuePair.add(new BasicNameValuePair("json", jsonBuffer));
		    }
	        
	        // A fresh object and counter make the prop indices restart at 0 in their own string.
	        json = new JSONObject();
	        i = 0;
	        jsonBuffer = "{";
	        cursor = db.query("prop", new String[]{"userName", "propNum", "shopNum", "useNum"}, "", null, "", "", "", "");
			while (cursor.moveToNext()) {
				if(!"{".equals(jsonBuffer)){
			        jsonBuffer = jsonBuffer + ",";  
			    }  
			    jsonBuffer = jsonBuffer + "\"" + i + "\":";
				i++;
				
				userName = cursor.getString(cursor.getColumnIndex("userName"));
				propNum = cursor.getString(cursor.getColumnIndex("propNum"));
				shopNum = cursor.getString(cursor.getColumnIndex("shopNum"));
				useNum = cursor.getString(cursor.getColumnIndex("useNum"));
			
				
				try {
					json.put("userName", userName);
					json.put("propNum", propNum);
					json.put("shopNum", shopNum);
					json.put("useNum", useNum);
					jsonBuffer = jsonBuffer + json.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			cursor.close();
			if(!"{".equals(jsonBuffer)){
		        jsonBuffer = jsonBuffer + "}";  
		        nameValuePair.add(new BasicNameValuePair("prop", jsonBuffer));
		    }
	        
	        // The ticket is added for user even when both tables are empty.
	        double ticket =  Math.random();
			ticketNum = ticket;
			nameValuePair.add(new BasicNameValuePair("ticket", "" + ticket));
			returnNameValuePair = nameValuePair;
			
		} else if(tabName.trim().equals("reg")){
			
			// Each reg row becomes its own register pair; a null or empty regNum falls back to
			// searchUser, which returns the last row's value.
			String regNum = "";
			Cursor cursor = db.query("reg", new String[]{"regNum"}, "", null, "", "", "", "");
			JSONObject json = new JSONObject();
			
			while (cursor.moveToNext()) {
					
				regNum = cursor.getString(cursor.getColumnIndex("regNum"));
				if(regNum==null||"".equals(regNum)){
					regNum = searchUser();
				}
				try {
					json.put("regNum", regNum);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				nameValuePair.add(new BasicNameValuePair("register", json.toString()));	//为了和order方法结合，向后台发送单个json实体
				
			}
			cursor.close();
			double ticket =  Math.random();
			ticketNum = ticket;
			nameValuePair.add(new BasicNameValuePair("ticket", "" + ticket));
			returnNameValuePair = nameValuePair;
		}
		
		
		
		return returnNameValuePair;
	}
	
	
	/**
	 * 删除prop中的数据
	 * */
	public static void deleteProp() {
		// Clears every prop row; SendHttp calls this from its worker thread after a success reply.
		db = databaseOrderHelper.getReadableDatabase();
		db.execSQL("delete from prop");
		System.out.println("prop删除成功");
		
	}
	
	public static void deleteOrder() {
		// Empties the whole user table with no per-row filter.
		db = databaseOrderHelper.getReadableDatabase();
		db.execSQL("delete from user");
		System.out.println("order_删除成功");
		
	}
	
	/**
	 * 【设备联网工具类】
	 * 是否联网
	 * @param context
	 * @return
	 */
	public boolean isNetworkConnected(Context context) {
	    // Returns false for a null context or when there is no active network; otherwise it
	    // reports isAvailable rather than isConnected.
	    if (context != null) {
	        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
	        if (mNetworkInfo != null) {
	            return mNetworkInfo.isAvailable();
	        }
	    }
	    return false;
	}
	/**
	 * 发送下载记录
	 * **/
	public static boolean sendDLRecoder(){
		// Posts one download pair holding the current time text. It returns true once the send
		// thread is started, not when the server answers, and false only if building the JSON
		// fails.
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();  
		String timeString = MD5Tool.getSystemTime();
		
		try {
			json.put("dltime", timeString);
		} catch (JSONException e) {
			System.out.println("sendDLRecoder()::创建json失败");
			return false;
		}
		nameValuePair.add(new BasicNameValuePair("download", json.toString()));
		SendHttp.sendOrder(nameValuePair);
		return true;
	}
}
