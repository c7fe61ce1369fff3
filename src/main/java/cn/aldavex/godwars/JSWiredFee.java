/*
 * Pulls fields out of UTF-8 HTTP response bytes by taking the text between two markers. parseData
 * reads game_save for save and load requests, and parseErrCode reads payResult or err; both go
 * through getStrBetween2Str.
 */
package cn.aldavex.godwars;

import java.io.UnsupportedEncodingException;

public class JSWiredFee extends FeeCfg {
	public void onRun() {
	}

	private static final int MAX_LENGTH = 20480;

	private boolean cancel = false;

	private byte[] buffer = null;

	private String url = null;

	private byte[] getContent(int type, String aData) {
		return null;
	}

	private String getURL(int type) {
		return null;
	}

	/**
	 * Returns the text after the first str1, up to the next str2. With the markers "err": and a
	 * comma, {"err":0,...} yields "0"; a missing marker or null bytes yields null.
	 */
	private String getStrBetween2Str(byte[] aDataOutputStream, String str1,
			String str2) {

		String result = null;
		if (aDataOutputStream != null) {
			String aResultString = null;
			try {
				aResultString = new String(aDataOutputStream, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (aResultString != null && aResultString != null && str1 != null
					&& str2 != null) {
				int startIndex = aResultString.indexOf(str1);
				if (startIndex != -1) {
					int start = startIndex + str1.length();
					int endIndex = aResultString.indexOf(str2, start);
					if (endIndex != -1) {
						result = new String(
								aResultString.toCharArray(), start, endIndex
										- start);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Fee and unknown kinds return "success"; save and load return null when there is no game_save
	 * field.
	 */
	private String parseData(byte[] aDataOutputStream, int aHttpDataType) {
		String msg = "success";
		switch (aHttpDataType) {
		case HTTP_SAVE:
		case HTTP_LOAD:
			msg = getStrBetween2Str(aDataOutputStream, "\"game_save\":\"", "\"");
			break;
		case HTTP_FEE:
			break;

		}
		return msg;
	}

	/**
	 * The value ends at the next comma, so a field that comes last in its object yields null.
	 */
	private String parseErrCode(byte[] aDataOutputStream, int type) {
		if (type == HTTP_FEE) {
			return getStrBetween2Str(aDataOutputStream, "\"payResult\":", ",");
		} else {
			return getStrBetween2Str(aDataOutputStream, "\"err\":", ",");
		}
	}

	public static final String FEECODE = "0";

	public static final String APPID = "YOUR_APP_ID";

	public static final String ACCOUNT = "10010";

	public static final String KEY = "YOUR_APP_KEY";

	/**
	 * Upper-cases only bytes 97 to 122 by subtracting 32, so "ab1" becomes "AB1". It uses the
	 * platform default charset both ways.
	 */
	private String lowerStrToCapitalStr(String str) {
		byte[] bytes = str.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			int b = bytes[i];
			if (b >= 96 + 1 && b <= 96 + 26) {
				bytes[i] -= 32;
			}
		}
		return new String(bytes);
	}

}
