/*
 * Static helpers that validate input strings, convert loosely typed values to numbers with a
 * fallback, and format card numbers and prices. Others fill placeholders in string resources,
 * split country-prefixed phone numbers, style a local-time label and edit URL query parameters.
 * The methods hold no state and work independently. The exceptions are the single-placeholder
 * overloads, which end in the literal replaceFirst, and formatePrice(int), which formats through
 * the string version.
 */
package com.dravoro.partner.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.dravoro.partner.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 判断email是否合法
     */
    public static boolean isEmail(final String str) {
        // Matches the whole string against Android's email pattern. str must not be null.
        java.util.regex.Pattern pattern = android.util.Patterns.EMAIL_ADDRESS;
        return pattern.matcher(str).matches();
    }

    /**
     * 判断mobile是否合法
     */
    public static boolean isMobile(String mobile) {
        // mobile must not be null.
        java.util.regex.Pattern pattern = android.util.Patterns.PHONE;
        // matches() requires the whole string to be a phone number.
        return pattern.matcher(mobile).matches();
    }

    /**
     * 判断是否含有特殊符号
     */
    public static boolean isSpecialSymbol(String mobileNo) {
        // find() returns true if any single character from this class appears anywhere, covering
        // both ASCII and full-width punctuation. Letters, digits, underscore, the ASCII hyphen and
        // spaces do not count.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(mobileNo);
        return matcher.find();
    }

    public static final String SYMBOL_CIRCLE = " • ";

    /**
     * 通过正则表达式判断是否只由数字、英文字母或下划线组成，且至少2个字符
     */
    public static boolean isNumbersOrlettersOrUnderline(String str) {
        String check = "^[0-9A-Za-z_]{2,}$";
        return Pattern.matches(check, str);
    }

    /**
     * 获得String对应的id
     */
    public static int getStringId(Context context, String stringSrcName) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no string resource has that name.
        int resId = resources.getIdentifier(stringSrcName, "string", context.getPackageName());
        return resId;
    }

    /**
     * convert object to int
     *
     * @return the converted value, or predit on failure
     */
    public static final int convertToInt(Object object, int predit) {
        // Trimmed text is parsed as an int first. On failure it is parsed as a double and
        // truncated toward zero, so "3.7" gives 3 and "-2.9" gives -2. Out-of-range text such as
        // "3000000000" fails the int parse and clamps to Integer.MAX_VALUE through the double.
        // Null, blank or non-numeric input returns predit.
        if (object != null && !TextUtils.isEmpty(object.toString().trim())) {
            try {
                return Integer.valueOf(object.toString().trim());
            } catch (Exception e) {
                try {
                    return Double.valueOf(object.toString().trim()).intValue();
                } catch (Exception e1) {
                }
            }
        }
        return predit;
    }

    /**
     * convert object to double
     *
     * @return the converted value, or predit on failure
     */
    public static final double convertToDouble(Object object, double predit) {
        // Double.valueOf also accepts forms such as "1e3", "NaN" and "Infinity". Null or blank
        // input returns predit.
        if (object != null && !TextUtils.isEmpty(object.toString().trim())) {
            try {
                return Double.valueOf(object.toString().trim());
            } catch (Exception e) {
            }
        }
        return predit;
    }

    /**
     * convert object to long
     *
     * @return the converted value, or predit on failure
     */
    public static final long convertToLong(Object object, long predit) {
        // There is no fallback through double here, so "3.5" or a value beyond the long range
        // returns predit.
        if (object != null && !TextUtils.isEmpty(object.toString().trim())) {
            try {
                return Long.valueOf(object.toString().trim());
            } catch (Exception e) {
            }
        }
        return predit;
    }


    /**
     * 添加空格；信用卡每4位加入一个空格，方便用户阅读
     *
     * @param content 需要添加空格的字符串
     * @return 信用卡格式的字符串
     */
    public static String addSpeaceByCredit(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Existing spaces are removed first, so reformatting an already spaced number gives the
        // same result. Other characters are kept.
        content = content.replaceAll(" ", "");
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        StringBuilder newString = new StringBuilder();
        // Counting from 1, a space follows every fourth character, so "1234567890" gives "1234
        // 5678 90" and "12345678" gives "1234 5678" with no trailing space.
        for (int i = 1; i <= content.length(); i++) {
            //最后以4的倍数结尾，后边不加空格
            if (i % 4 == 0 && i != content.length()) {
                newString.append(content.charAt(i - 1) + " ");
            } else {
                newString.append(content.charAt(i - 1));
            }
        }
        return newString.toString();
    }

    /**
     * 获得输入框去掉所有空格后的字符串
     */
    public static String getTextTrim(EditText edit) {
        // Only the ordinary space character is removed. Tabs and line breaks stay.
        return edit.getText().toString().replaceAll(" ", "");
    }

    public static String getText(EditText edit) {
        return edit.getText().toString();
    }

    /**
     * 格式化价格
     */
    public static final String formatePrice(int price) {
        // Integer input has no fraction, so 1234567 gives "1,234,567".
        return formatePrice(String.valueOf(price));
    }

    /**
     * 格式化价格，添加千分位并保留原有的小数位数，解析失败返回空字符串
     */
    public static final String formatePrice(String sPrice) {
        try {
            BigDecimal aigFee = new BigDecimal(sPrice);

            StringBuilder format = new StringBuilder("#,##0");

            // The pattern gets one 0 for each digit after the dot, so the scale is kept: "1234.50"
            // uses "#,##0.00" and gives "1,234.50", while "1000" gives "1,000".
            String[] sPrices = sPrice.split("\\.");
            if (sPrices.length > 1) {
                format.append(".");
                for (int i = 0; i < sPrices[1].length(); i++) {
                    format.append("0");
                }
            }

            // English symbols fix comma grouping and a dot decimal, whatever the device locale.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat formater = new DecimalFormat(format.toString(), symbols);
            return formater.format(aigFee);
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * 判断字符串去掉空格之后是否为空
     */
    public static boolean isStrTrimEmpty(String str) {
        if (str == null) {
            return true;
        }
        return TextUtils.isEmpty(str.trim());
    }


    /**
     * 字符串资源文件根据占位符和参数获取对应的字符串
     *
     * @param strResId    字符串资源文件id
     * @param placeHolder 占位符
     * @param args        格式化参数
     */
    public static String getStringByPlaceHolder(Context context, int strResId,
                                                String[] placeHolder, Object[] args) {
        // With no placeholders the raw string comes back. With fewer args than placeholders the
        // result is empty, and extra args are ignored.
        if (placeHolder == null || placeHolder.length < 1) {
            return context.getResources().getString(strResId);
        }
        if (args == null || args.length < placeHolder.length) {
            return "";
        }
        String oldStr = context.getResources().getString(strResId);
        String newStr = oldStr;
        // Placeholders pair with args by index: "Hi {who}, {n} left" with {"who","n"} and
        // {"guest",3} gives "Hi guest, 3 left".
        for (int i = 0; i < placeHolder.length; i++) {
            // Braces are quoted so they match literally. Only the first occurrence of each
            // placeholder is replaced, and each argument is inserted literally.
            newStr = newStr.replaceFirst(Pattern.quote("{" + placeHolder[i] + "}"),
                    Matcher.quoteReplacement(String.valueOf(args[i])));
        }
        return newStr;
    }

    /**
     * 字符串资源文件根据占位符和参数获取对应的字符串
     *
     * @param strResId    字符串资源文件id
     * @param placeHolder 占位符
     * @param args        格式化参数
     */
    public static String getStringByPlaceHolder(Context context, int strResId, String placeHolder,
                                                Object args) {
        String originalStr;
        try {
            // A missing resource id throws, which is logged and turned into an empty string.
            originalStr = context.getResources().getString(strResId);
        } catch (Exception e) {
            LogUtil.e("getStringByPlaceHolder", "字符串资源不存在");
            return "";
        }
        return getStringByPlaceHolder(originalStr, placeHolder, args);
    }

    public static String getStringByPlaceHolder(String originalStr, String placeHolder,
                                                Object args) {
        // Null args gives an empty string. Otherwise the first occurrence of the braced
        // placeholder is replaced through the literal replaceFirst below.
        if (args == null) {
            LogUtil.e("getStringByPlaceHolder", "替换符不能为空");
            return "";
        }
        return replaceFirst(originalStr, "{" + placeHolder + "}", String.valueOf(args));
    }

    /**
     * Replaces the first occurrence literally, not as a regex, so "a{x}b{x}" with "{x}" to "1"
     * gives "a1b{x}". Empty oldChars or no occurrence returns src unchanged.
     */
    public static String replaceFirst(String src, String oldChars, String newChars) {
        if (TextUtils.isEmpty(oldChars)) {
            return src;
        }

        int size = src.length();
        StringBuilder buffer = new StringBuilder(size);

        int oldCharsIndex = src.indexOf(oldChars);
        if (oldCharsIndex == -1) {
            return src;
        }

        return buffer.append(src, 0, oldCharsIndex)
                .append(newChars)
                .append(src, oldCharsIndex + oldChars.length(), size)
                .toString();
    }

    /**
     * 将国家码和电话号码组合成 国家码-电话号码 的格式（如：1-5550100）
     */
    public static String getPhoneNumber(String countryCode, String phone) {
        // Every plus sign is dropped. countryCode must not be null.
        countryCode = countryCode.replace("+", "");
        return countryCode + "-" + phone;
    }

    /**
     * 获取电话号码，返回的格式为 13800000000，不包含国家区号
     */
    public static String getPhoneNumber(String countryPhone) {
        // Returns everything after the first dash, so "1-555-0100" gives "555-0100". Text without
        // a dash, and null or empty input, come back unchanged.
        if (TextUtils.isEmpty(countryPhone)) {
            return countryPhone;
        }

        if (countryPhone.indexOf("-") == -1) {
            return countryPhone;
        }

        return TextUtils.substring(countryPhone, countryPhone.indexOf("-") + 1, countryPhone.length());
    }

    /**
     * 在时间后追加显示"(Local Time)"
     */
    public static SpannableStringBuilder addLocalTimeString(Context context,
            String tiketTime) {
        // Only the appended "(label)" is styled, with the color resource and a 12 dip size. The
        // time text keeps the default styling.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tiketTime);
        SpannableString span = new SpannableString("(" + context.getString(R.string.print_local_time) + ")");
        int color = ContextCompat.getColor(context, R.color.btn_reset_unenabled);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(12, true), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(span);

        return ssb;
    }

    /**
     * 对Uri 进行参数追加或替换
     * 注意： 此判断使用Uri解析参数，如果原有参数中包含 & 符号，会解析异常。
     */
    public static String appendOrReplaceQueryParameters(String url, String key, String param) {
        // A null or empty url, key or param leaves the url unchanged.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(param) || TextUtils.isEmpty(url)) {
            return url;
        }

        try {
            Uri uri = Uri.parse(url);
            String queryString = uri.getQuery();
            if (TextUtils.isEmpty(queryString)) {
                return url + "?" + key + "=" + param;
            } else {
                if (uri.getQueryParameter(key) != null) {
                    // 原先链接中已存在该参数
                    String oldParam = uri.getQueryParameter(key);
                    // The existing "key=value" text is swapped, so "?a=1&b=2" with a and 3 gives
                    // "?a=3&b=2". A key not yet present is appended with "&".
                    url = url.replace(key + "=" + oldParam, key + "=" + param);
                    return url;
                } else {
                    return url + "&" + key + "=" + param;
                }
            }
        } catch (Exception e) {
        }

        // Reached only when an exception was caught, and the url is returned as given.
        return url;
    }
}
