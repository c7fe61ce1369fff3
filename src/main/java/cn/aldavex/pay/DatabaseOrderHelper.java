/*
 * Creates the three local tables the first time the database is opened: user holds purchase
 * orders, reg holds generated user names, prop holds bought-item records. No table has keys or
 * constraints, so duplicate rows are kept. The version is fixed at 1 and onUpgrade does nothing,
 * so a schema change here reaches only fresh installs.
 */
package cn.aldavex.pay;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 构建本地存储流水帐的数据库。
 * **/
public class DatabaseOrderHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;					//版本1
	
	public DatabaseOrderHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
		super(context, name, factory, version);
	}
	
	public DatabaseOrderHelper(Context context, String name){
		this(context, name, VERSION);
	}
	
	public DatabaseOrderHelper(Context context, String name, int version ){
		this(context, name, null, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("create table user and reg");
		// Column names must match the keys used by DBOperation.SaveOrder and searchOrder.
		db.execSQL("create table user(myorder varchar(50),cost int,createOrderTime varchar(50),username varchar(50),currentlive varchar(10),channel varchar(20),curver varchar(20),curlevel varchar(20))");
		db.execSQL("create table reg(regNum varchar(50))");
		//创建一张记录用户充值过的道具表
		db.execSQL("create table prop(userName varchar(50),propNum varchar(50),shopNum int,useNum int)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
