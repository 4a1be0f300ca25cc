/*
 * Static helpers for HTTP downloads: measuring and joining byte arrays, checking whether an OkHttp
 * response allows byte-range requests, and reading a file name from Content-Disposition. Each
 * method stands alone and returns 0, false or null when its main input is null.
 */
package com.dravoro.partner.net;

import android.text.TextUtils;

import okhttp3.Response;

/**
 * HTTP请求工具类
 *
 */
public class NetUtil {

    public static int getByteLength(byte[] b) {
        if (b != null) {
            return b.length;
        } else {
            return 0;
        }
    }

    /**
     * Copies all of sourceByte into desByte from desIndex and returns the count, so callers can
     * advance their index by it; desByte must have room or arraycopy throws.
     */
    public static int combineByte(int desIndex, byte[] sourceByte, byte[] desByte) {
        if (sourceByte != null) {
            System.arraycopy(sourceByte, 0, desByte, desIndex, sourceByte.length);
            return sourceByte.length;
        } else {
            return 0;
        }
    }

    public static boolean isSupportRange(final Response response) {
        if (response == null) {
            return false;
        }

        String ranges = response.header("Accept-Ranges");
        // When Accept-Ranges is present it decides alone: only the exact value "bytes" passes, and
        // Content-Range is not checked.
        if (!TextUtils.isEmpty(ranges)) {
            return "bytes".equals(ranges);
        }

        String range = response.header("Content-Range");
        if (!TextUtils.isEmpty(range)) {
            return range.startsWith("bytes");
        }

        return false;
    }

    /**
     * 根据Header中参数，获取服务器的文件名称
     * @return 文件名称；无法获取时为空字符串，response为null时为null
     */
    public static String getFileNameFromHttpResponse(final Response response) {
        if (response == null) {
            return null;
        }

        String contentDisposition = response.header("Content-Disposition");
        if (!TextUtils.isEmpty(contentDisposition)) {
            // e.g. `attachment; filename="a.txt"` splits into two parts and the second yields
            // a.txt; `attachment;filename=a.txt` leaves one part and takes the branch below.
            String strings[] = contentDisposition.replace("attachment;filename=", "")
                    .replace("filename*=utf-8", "")
                    .split("; ");
            if (strings.length > 1) {

                return strings[1].replace("filename=", "").replace("\"", "");
            } else if (contentDisposition.startsWith("attachment;filename=")) {
                return strings[0].replace("\"", "");
            }
        }
        return "";
    }
}
