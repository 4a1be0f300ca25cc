/*
 * Exposes two native methods through one lazily created shared instance; the native library loads
 * when the class initializes.
 */
package com.dravoro.util;

public class SignatureUtil {

    static {
        System.loadLibrary("klooknative");
    }

    private static SignatureUtil _instance = null;
    public native String sign(byte[] raw, String appKey);

    public native String cardHash(String cardNo);

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized SignatureUtil getInstance() {
        if (_instance == null) {
            _instance = new SignatureUtil();
        }
        return _instance;
    }

}
