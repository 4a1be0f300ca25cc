/*
 * Builds the country list for the current app language. It picks a JSON asset by LanguageUtil's
 * language type, parses it with Gson into CountryInfosBean, and then replaces each country's name
 * with a string resource named country_ plus its code when that resource exists. Read or parse
 * failures are only logged, so callers can receive null. Two helpers test for the dash placeholder
 * and pull the "+" dial code out of a chosen string.
 */
package com.dravoro.partner.biz;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravoro.partner.bean.CountryInfosBean;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.StringUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 国家信息相关Biz操作类
 */
public class CountryBiz {

    private static final String TAG = "CountryBiz";

    /**
     * 获取国家Code Bean对象
     * @param pContext 上下文对象
     * @return 国家Code Bean对象
     */
    public static CountryInfosBean getCountryCodeBean(Context pContext) {
        CountryInfosBean lCountryInfosBean = null;
        // English is the default: types 1, 2, 4 and 5 select other files, and any other type keeps
        // the English file.
        String lLanguageFileName = "country_code_en.txt";
        switch (LanguageUtil.getCurLanguageType()) {
            case 4:
                lLanguageFileName = "country_code_kr.txt";
                break;
            case 5:
                lLanguageFileName = "country_code_th.txt";
                break;
            case 1:
                lLanguageFileName = "country_code_cn.txt";
                break;
            case 2:
                lLanguageFileName = "country_code_tw.txt";
                break;
            default: break;
        }
        InputStream lInputStream = null;
        InputStreamReader lInputStreamReader = null;
        BufferedReader lBufferedReader = null;
        try {
            lInputStream = pContext.getAssets().open(lLanguageFileName);
            // No charset is given, so the platform default charset decodes the asset.
            lInputStreamReader = new InputStreamReader(lInputStream);
            lBufferedReader = new BufferedReader(lInputStreamReader);
            String lLineStr = null;
            StringBuffer lStringBuffer = new StringBuffer();
            // readLine strips line endings, so the lines are joined with no separator between
            // them.
            while ((lLineStr = lBufferedReader.readLine()) != null) {
                lStringBuffer.append(lLineStr);
            }
            lCountryInfosBean = new Gson().fromJson(lStringBuffer.toString(), CountryInfosBean.class);
            // The finally block closes the reader again, and a second close on a BufferedReader
            // has no effect.
            lBufferedReader.close();
        } catch (Exception pE) {
            // A missing asset or bad JSON lands here, and the bean stays null.
            LogUtil.e(TAG, pE.getMessage());
        } finally {
            if (lBufferedReader != null) {
                try {
                    lBufferedReader.close();
                } catch (Exception pE) {
                    LogUtil.e(TAG, pE.getMessage());
                }
            }
        }
        // This runs even after a failure, and it returns early when the bean or its list is null.
        readCountryNameFromXml(pContext, lCountryInfosBean);
        return lCountryInfosBean;
    }

    /**
     * 从xml读取国家名称
     * @param pContext 上下文对象
     * @param pCountryInfosBean 国家Code Bean对象
     */
    private static void readCountryNameFromXml(Context pContext, CountryInfosBean pCountryInfosBean) {
        if (pCountryInfosBean == null) {
            return;
        }
        if (pCountryInfosBean.country == null) {
            return;
        }
        for (CountryInfosBean.Country lCountry : pCountryInfosBean.country) {
            // For example, countryCode "US" looks up a string named country_US. A zero id leaves
            // the name from the JSON in place.
            int lStringId = StringUtil.getStringId(pContext, "country_"+lCountry.countryCode);
            if (lStringId != 0) {
                lCountry.countryName = pContext.getResources().getString(lStringId);
            }
        }
    }

    /**
     * 是否是空的国家Code
     * @param pCountryCode 国家Code
     * @return true 空
     */
    public static boolean isEmptyCountryCode(String pCountryCode) {
        // Matches only the exact three-dash placeholder, and null returns false.
        return TextUtils.equals("－－－", pCountryCode);
    }

    /**
     * 获取国家Code
     * @param pChoiceStr pChoiceStr
     * @return 国家Code
     */
    public static String getCountryCode(String pChoiceStr) {
        // pChoiceStr must contain a '+' followed by text. For example, "China +86" splits into
        // "China " and "86" and returns "+86". Only the piece right after the first '+' is kept.
        return "+" + pChoiceStr.split("\\+")[1];
    }
}
