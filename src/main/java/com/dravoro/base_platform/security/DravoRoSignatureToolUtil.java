/*
 * Lazily created singleton that signs byte data with a timestamp through the native signing
 * routine, using the application context held by myApp, and turns a null or empty native result
 * into an empty string.
 */
package com.dravoro.base_platform.security;

import android.text.TextUtils;

import com.dravoro.partner.myApp;

public class DravoRoSignatureToolUtil {
	private static DravoRoSignatureToolUtil _instance = null;

	public static synchronized DravoRoSignatureToolUtil getInstance() {
		if (_instance == null) {
			_instance = new DravoRoSignatureToolUtil();
		}
		return _instance;
	}

	/**
	 * 获取签名
	 * @param authData
	 * @param timestamp 注意，此处是时间戳，而不是时间
	 * @return 返回签名结果，签名为空时返回""
	 */
	public String sign(byte[] authData, String timestamp) {
		String str = DravoRoSignatureTool.sign(myApp.getAppContext(), authData, timestamp);

		String signature = "";
		if (! TextUtils.isEmpty(str)) {
			signature = str;
		}
		return signature;

	}
}
