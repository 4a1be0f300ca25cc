/*
 * Keeps the app's language as a symbol such as "zh_CN" (locale language, underscore, country) in
 * the shared static CommonUtil.lanuageSymbol, and converts that symbol to and from a display name,
 * an index, a Locale and a web path. getLanguagefirst fills the symbol from the cached account
 * language or the device country. changedLanguage or switchLanguage then put the matching Locale
 * into the resources' configuration, and getCurLanguageContext builds a context that uses it. The
 * six supported languages share one index across SUPPORT_LOCAL, SUPPORT_LANGUAGE, WEB_LINK_TYPE
 * and the LAN_*_INT constants, so they must be reordered together. changeUrl2Language rewrites the
 * language path segment of site URLs.
 */
package com.dravoro.partner.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dravoro.partner.activity.WebViewActivity;
import com.dravoro.partner.data.AccountCacheCenter;

import java.util.Locale;

public class LanguageUtil {

    private static final String TAG = "LanguageUtil";

    private static final String LANGUAGE_SYMBOL_SPLIT = "_";

    public static final String LANGUAGE_TEXT_EN = "English";
    public static final String LANGUAGE_TEXT_CN = "简体中文";
    public static final String LANGUAGE_TEXT_TW = "繁體中文";
    public static final String LANGUAGE_TEXT_JP = "日本語";
    public static final String LANGUAGE_TEXT_KR = "한국어";
    public static final String LANGUAGE_TEXT_TH = "ไทย";

    /**
     * Each value is the index of its language in SUPPORT_LOCAL, which is also what getLanguageType
     * returns for that language's symbol.
     */
    public static final int LAN_EN_INT = 0;
    public static final int LAN_CN_INT = 1;
    public static final int LAN_TW_INT = 2;
    public static final int LAN_JP_INT = 3;
    public static final int LAN_KR_INT = 4;
    public static final int LAN_TH_INT = 5;

    /**
     * This order sets the index used by every parallel array. Thai has no Locale constant, so it
     * is built from its codes and gives the symbol "th_TH".
     */
    public static final Locale[] SUPPORT_LOCAL = {Locale.US, Locale.CHINA, Locale.TAIWAN, Locale.JAPAN, Locale.KOREA, new Locale("th", "TH")};

    /**
     * This is indexed by getLanguageType, so entry i must be the web path for SUPPORT_LOCAL[i].
     * Each is the segment that follows the site host's slash, with its own trailing slash.
     */
    public static final String[] WEB_LINK_TYPE = {"en-US/", "zh-CN/", "zh-TW/", "ja/", "ko/", "th/"};
    /**
     * Display names in the same order as SUPPORT_LOCAL, so SUPPORT_LANGUAGE[i] names the locale at
     * index i.
     */
    public static final String[] SUPPORT_LANGUAGE = {LANGUAGE_TEXT_EN, LANGUAGE_TEXT_CN, LANGUAGE_TEXT_TW, LANGUAGE_TEXT_JP, LANGUAGE_TEXT_KR, LANGUAGE_TEXT_TH};

    /**
     * Maps a display name to its symbol by exact comparison, for example "日本語" to "ja_JP". Any
     * other text, or null, gives null rather than a default.
     */
    public static String getLanuageToSymbol(String lan) {
        if (TextUtils.equals(LANGUAGE_TEXT_EN, lan)) {
            return getLanguageSymbol(SUPPORT_LOCAL[0]);
        } else if (TextUtils.equals(LANGUAGE_TEXT_CN, lan)) {
            return getLanguageSymbol(SUPPORT_LOCAL[1]);
        } else if (TextUtils.equals(LANGUAGE_TEXT_TW, lan)) {
            return getLanguageSymbol(SUPPORT_LOCAL[2]);
        } else if (TextUtils.equals(LANGUAGE_TEXT_JP, lan)) {
            return getLanguageSymbol(SUPPORT_LOCAL[3]);
        } else if (TextUtils.equals(LANGUAGE_TEXT_KR, lan)) {
            return getLanguageSymbol(SUPPORT_LOCAL[4]);
        } else if (TextUtils.equals(LANGUAGE_TEXT_TH, lan)) {
            return getLanguageSymbol(SUPPORT_LOCAL[5]);
        }
        return null;
    }

    /**
     * The symbol is computed from the account cache or the device country only if nothing has been
     * set yet. A symbol that matches no supported locale leaves the configuration unchanged.
     */
    public static void changedLanguage(Context context) {
        if (CommonUtil.lanuageSymbol == null) {
            getLanguagefirst(context);
        }
        switchLanguage(context, CommonUtil.lanuageSymbol);
    }

    /**
     * 获取当前语言版本的 Context
     */
    public static Context getCurLanguageContext(final Context context) {
        // An unknown or unset symbol falls back to Locale.US. The JVM default locale changes too,
        // which affects default-locale formatting everywhere in the process.
        Locale locale = getLanuageLocale();
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy is edited so that, on API 17 and later, the original resources keep their
        // configuration and only the returned context uses the new locale.
        Configuration configuration = new Configuration(resources.getConfiguration());

        Context newContext;
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
            newContext = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            newContext = context;
        }

        return newContext;
    }


    /**
     * Finds the supported Locale whose symbol equals the given one and applies it. The loop stops
     * at the first match, and an unknown or null symbol changes nothing.
     */
    public static void switchLanguage(Context context, String symbol) {
        for (int i = 0; i < SUPPORT_LOCAL.length; i++) {
            if (TextUtils.equals(symbol, getLanguageSymbol(SUPPORT_LOCAL[i]))) {
                switchLanguage(SUPPORT_LOCAL[i], context);
                break;
            }
        }
    }

    /**
     * Index of the language cached for the account, or 0 (English) when that value is missing or
     * unsupported.
     */
    public static int getCurLanguageType() {
        return getLanguageType(AccountCacheCenter.getInstance().getLanguage());
    }

    /**
     * Linear search of SUPPORT_LOCAL by symbol, so "ko_KR" gives 4. Unmatched input gives 0, so
     * callers that index WEB_LINK_TYPE or SUPPORT_LANGUAGE always get a valid entry.
     */
    public static int getLanguageType(String languageSsymbol) {

        for (int i = 0; i < SUPPORT_LOCAL.length; i++) {
            if (TextUtils.equals(languageSsymbol, getLanguageSymbol(SUPPORT_LOCAL[i]))) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Builds the language_country symbol, so Locale.TAIWAN gives "zh_TW". locale must not be null.
     */
    public static String getLanguageSymbol(Locale locale) {

        return getLocaleLanguage(locale) + LANGUAGE_SYMBOL_SPLIT + locale.getCountry();
    }

    /**
     * Returns the locale's language code, except that whatever code Locale reports for "id" is
     * replaced with the literal "id", so symbols for that language always start with "id".
     */
    private static String getLocaleLanguage(Locale locale) {
        String lan = locale.getLanguage();
        if(TextUtils.equals(lan, new Locale("id").getLanguage())) {
            return "id";
        }

        return lan;
    }

    /**
     * A non-empty cached account language wins and is taken as is, even if it is not one of the
     * six supported. Otherwise the device country decides: CN gives simplified Chinese, HK or TW
     * traditional Chinese, JP Japanese, and every other country, KR and TH included, English.
     */
    public static void getLanguagefirst(Context context) {
        String country = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(AccountCacheCenter.getInstance().getLanguage())) {
            CommonUtil.lanuageSymbol = AccountCacheCenter.getInstance().getLanguage();
        } else if (TextUtils.equals("CN", country)) {
            CommonUtil.lanuageSymbol = getLanguageSymbol(SUPPORT_LOCAL[1]);
        } else if (TextUtils.equals("HK", country) || TextUtils.equals("TW", country)) {
            CommonUtil.lanuageSymbol = getLanguageSymbol(SUPPORT_LOCAL[2]);
        } else if (TextUtils.equals("JP", country)) {
            CommonUtil.lanuageSymbol = getLanguageSymbol(SUPPORT_LOCAL[3]);
        } else {
            CommonUtil.lanuageSymbol = getLanguageSymbol(SUPPORT_LOCAL[0]);
        }
    }

    /**
     * 获取当前语言版本
     */
    public static Locale getLanuageLocale() {
        // Korean and Thai can be chosen here. Anything else, including a null symbol, falls
        // through to Locale.US.
        Locale locale = null;

        if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[1]), CommonUtil.lanuageSymbol)) {
            locale = SUPPORT_LOCAL[1];
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[2]), CommonUtil.lanuageSymbol)) {
            locale = SUPPORT_LOCAL[2];
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[3]), CommonUtil.lanuageSymbol)) {
            locale = SUPPORT_LOCAL[3];
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[4]), CommonUtil.lanuageSymbol)) {
            locale = SUPPORT_LOCAL[4];
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[5]), CommonUtil.lanuageSymbol)) {
            locale = SUPPORT_LOCAL[5];
        } else {
            locale = SUPPORT_LOCAL[0];
        }
        return locale;
    }


    /**
     * Reverse of getLanuageToSymbol, except that an unknown or null symbol gives "English" instead
     * of null.
     */
    public static String getSymbolToLanuageText(String languageSymbol) {
        if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[0]), languageSymbol)) {
            return LANGUAGE_TEXT_EN;
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[1]), languageSymbol)) {
            return LANGUAGE_TEXT_CN;
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[2]), languageSymbol)) {
            return LANGUAGE_TEXT_TW;
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[3]), languageSymbol)) {
            return LANGUAGE_TEXT_JP;
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[4]), languageSymbol)) {
            return LANGUAGE_TEXT_KR;
        } else if (TextUtils.equals(getLanguageSymbol(SUPPORT_LOCAL[5]), languageSymbol)) {
            return LANGUAGE_TEXT_TH;
        }
        return LANGUAGE_TEXT_EN;
    }

    /**
     * True only when the symbol exactly equals one of the six supported symbols. Case matters, so
     * "en_us" gives false.
     */
    public static boolean isSupportLanuageSysbol(String symbol) {

        for (Locale locale : SUPPORT_LOCAL) {
            if(TextUtils.equals(symbol, getLanguageSymbol(locale))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike getCurLanguageContext, this edits the resources' own Configuration object and applies
     * it, so every later lookup through those resources sees the change. API 24 decides between
     * setLocale and the locale field.
     */
    public static void switchLanguage(Locale locale, Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        Locale.setDefault(locale);
        resources.updateConfiguration(config, dm);
    }

    /**
     * Rewrites the URL for the language cached on the account. An unset or unsupported language
     * gives the English path.
     */
    public static String changeUrl2CurLanguage(String weburl) {
        return changeUrl2Language(weburl, AccountCacheCenter.getInstance().getLanguage());
    }

    /**
     * Only URLs that contain the fixed host or WebViewActivity.LINK_PRE_REAL are changed, and the
     * fixed host takes priority when both appear. With language "zh_CN", "ja/hotel" after the host
     * becomes "zh-CN/hotel", and "hotel" also becomes "zh-CN/hotel" because its first segment is
     * not a known path. Paths that start with "blog" are left alone.
     */
    public static String changeUrl2Language(String weburl, String language) {
        String linkHost = "www.travel-portal.example/";
        String linkType = WEB_LINK_TYPE[getLanguageType(language)];
        try {
            if(!TextUtils.isEmpty(weburl) && (weburl.contains(linkHost) || weburl.contains(WebViewActivity.LINK_PRE_REAL))) {
                if(!weburl.contains(linkHost)) {
                    linkHost = WebViewActivity.LINK_PRE_REAL;
                }
                // With a limit of 2 the whole rest of the URL stays in the second piece, and a URL
                // that ends right at the host gives an empty second piece. Only that piece's first
                // segment is examined.
                String [] urlArray = weburl.split(linkHost, 2);
                if(urlArray.length == 2 && urlArray[1].startsWith("blog")) {
                    return weburl;
                } else if(urlArray.length == 1) {
                    // A single piece means the split found no separator. The language path is then
                    // appended after the first piece and the host.
                    weburl = urlArray[0] + linkHost + linkType;
                } else {
                    // Takes the first segment with its slash, or an empty string when the rest has
                    // no slash, so "ja/hotel" gives "ja/". A URL already on the wanted path comes
                    // back unchanged.
                    String  linkTypeUrl = urlArray[1].substring(0, urlArray[1].indexOf("/") + 1);
                    if (!TextUtils.equals(linkTypeUrl, linkType)) {
                        // A known language path is swapped for the wanted one. Any other first
                        // segment stays, and the wanted path is inserted in front of it.
                        if (isLinkTypeTrue(linkTypeUrl)) {
                            weburl = urlArray[0] + linkHost + linkType + urlArray[1].substring(linkTypeUrl.length());
                        } else {
                            weburl = urlArray[0] + linkHost + linkType + urlArray[1];
                        }
                    }
                }
            }

        } catch(Exception e) {
            // Any exception is logged, and the URL is returned unchanged.
            LogUtil.e(TAG, e);
        }

        return weburl;
    }

    /**
     * True when the segment starts with any entry of WEB_LINK_TYPE. An empty segment matches none.
     */
    private static boolean isLinkTypeTrue(String url) {

        for (int i = 0; i < WEB_LINK_TYPE.length; i++) {

            if(!TextUtils.isEmpty(WEB_LINK_TYPE[i]) && url.startsWith(WEB_LINK_TYPE[i])) {
                return true;
            }
        }

        return false;
    }

}
