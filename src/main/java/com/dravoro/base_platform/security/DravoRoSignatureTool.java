package com.dravoro.base_platform.security;

import android.content.Context;

/**
 * 加密算法工具类
 * sign方法：自带签名方法，用于对http请求；
 * genKValue方法，专门用于给请求体签名
 */
public final class DravoRoSignatureTool {

	/**
	 * 带签名的方法
	 * @param context 上下文
	 * @param paramMap 要签名的数据
	 * @param timestamp 时间戳
	 * @return 返回签名串
	 */
	public native static String sign(Context context, byte[] paramMap, String timestamp);
	
	/**
	 * 给Card Hash签名
	 * @param plain 要加密的内容
	 * @return 加密结果
	 */
	public native static String cardHash(String plain);
	
	
	/**
	 * 根据请求体加密，生成KValue
	 * @param requestBody 请求体
	 * @return 生成KValue的值
	 */
	public native static String genKValue(String requestBody);
}
