/*
 * Java binding to a native library. The library is loaded when the class is first initialized, and
 * calls go through a lazily created shared instance.
 */
package com.dravoro.partner.jni;

public class ETConverter {
    static {
        // Runs once, when the class is first used. If the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown at that point.
        System.loadLibrary("ETConverter.android");
    }

    public static ETConverter getInstance() {
        if (sInstance == null) {
            sInstance = new ETConverter();
        }
        return sInstance;
    }
    private static ETConverter sInstance = null;

    /**
     * Each native method takes a source (a path string, or raw bytes in the _ex variants), a
     * destination path, a file name and an int file type, and returns a boolean from native code.
     */
    public native boolean native_check_ttf(String src_path, String dest_path,String file_name,int file_type);

    public native boolean native_ftf2ttf(String src_path, String dest_path,String file_name,int file_type);

    public native boolean native_check_ttf_ex(byte[] pathOfSrcbytes, String dest_path,String file_name,int file_type);

    public native boolean native_ftf2ttf_ex(byte[] pathOfSrcbytes, String dest_path,String file_name,int file_type);


}
