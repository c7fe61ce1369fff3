/*
 * Makes identifiers from MD5 hashes of local time text and a device id, and supplies the timestamp
 * text stored with orders. getOrderMD5 hashes time plus device id, while getActivationNum adds a
 * random double so two calls in the same second still differ. doMD5 returns uppercase hex, or the
 * empty string if the digest cannot be made.
 */
package cn.aldavex.pay;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MD5Tool {
	
	  public static String getActivationNum(Context context) {
		  String MD5PreString = getSystemTime().trim()+getDeviceId(context).trim()+Math.random();
          return doMD5(MD5PreString.getBytes());
  }
	  public static String getOrderMD5(Context context) {
		  String MD5PreString = getSystemTime().trim()+getDeviceId(context).trim();
          return doMD5(MD5PreString.getBytes());
  }
	
	protected static String getSystemTime(){
		  long currentTime = System.currentTimeMillis();
		  // Second precision in the default time zone, so two orders saved within the same second
		  // get equal text.
		  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
		  Date date = new Date(currentTime);  
		  return formatter.format(date);
}
	//获得设备的deviceId  
    public static String getDeviceId(Context tContext) {  
    	
        final TelephonyManager tm = (TelephonyManager) tContext  
                .getSystemService(tContext.TELEPHONY_SERVICE);
        String deviceId =  tm.getDeviceId();
        if(deviceId == null){
        	// Used when the telephony id is null, so a device id is still available without one.
        	deviceId = Settings.Secure.getString(  
                    tContext.getContentResolver(), Settings.Secure.ANDROID_ID);  
        }
        return deviceId ;  
    }  
	
	// MD5
    private static String doMD5(byte[] byteArray) {
        String md5result = "";
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            
            // get md5 bytes
            byte[] md5Bytes = messageDigest.digest(byteArray);
            
            // creating a hex string
            BigInteger bigInt = new BigInteger(1, md5Bytes);
                        
            // BigInteger drops leading zeros, so the text is shorter than 32 characters whenever
            // the digest's leading hex digits are zero.
            md5result = bigInt.toString(16).toUpperCase(Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5result;
    }
}
