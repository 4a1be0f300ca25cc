package com.dravoro.dp.http_signature;

import android.content.Context;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.dravoro.base_platform.security.DravoRoSignatureTool;

/**
 * 加密算法工具类
 * sign方法：自带签名方法，用于对http请求；
 * genKValue方法，专门用于给请求体签名
 */
public final class DravoRoSignatureToolUtil {
	//是否已初始化
	private static boolean isInit = false;

	/**
	 * Guards every native call, so use before init fails with this message rather than with
	 * UnsatisfiedLinkError.
	 */
	private static void checkInit() {
		if (!isInit) {
			throw new IllegalStateException("未执行初始化init(context)方法");
		}
	}

	/**
	 * 在使用签名功能之前，必须先加载.so函数
	 */
	public static void init(Context context) {
		// The application context avoids holding an Activity. If loading throws, isInit stays
		// false and later calls keep failing in checkInit.
		ReLinker.loadLibrary(context.getApplicationContext(), "klooktool");
		isInit = true;
	}

	/**
	 * 带签名的方法
	 * @param context 上下文
	 * @param paramMap 要签名的数据
	 * @param nonce 一串不重复的字符串，一般为时间戳串
	 * @return 返回签名串，为空时返回""
	 */
	public static String sign(Context context, byte[] paramMap, String nonce) {
		checkInit();
		String result = DravoRoSignatureTool.sign(context.getApplicationContext(), paramMap, nonce);
		// Null or empty native results are returned as "".
		return TextUtils.isEmpty(result) ? "" : result;
	}

	/**
	 * 给Card Hash签名
	 * @param plain 要加密的内容
	 * @return 加密结果
	 */
	public static String cardHash(String plain) {
		checkInit();
		String result = DravoRoSignatureTool.cardHash(plain);
		return TextUtils.isEmpty(result) ? "" : result;
	}


	/**
	 * 根据请求体加密，生成KValue
	 * @param requestBody 请求体
	 * @return 生成KValue的值
	 */
	public static String genKValue(String requestBody) {
		checkInit();
		String result = DravoRoSignatureTool.genKValue(requestBody);
		return TextUtils.isEmpty(result) ? "" : result;
	}

}
