/*
 * Collects styles, each pairing a piece of text with an Android span, and applies them to one full
 * string when builder is called. addStyle only stores styles in order. builder copies the text
 * into a new SpannableString and attaches each style's span over the first place its text occurs.
 * Styles with empty text or no span are skipped, and a style whose text does not occur is dropped
 * silently.
 */
package com.dravoro.partner.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

/**
 * 对 SpannableString 使用到的 Span 进行二次封装
 * <p>
 * 目前支持使用：文字前景色、文字加粗、文字点击
 */
public class SpanBuilder {

    private static final String TAG = "SpanBuilder";
    private String mFullText;
    private ArrayList<SpanStyle> mStyles;

    public SpanBuilder(String fullText) {
        mFullText = fullText;
        mStyles = new ArrayList<>();
    }

    /**
     * 支持文字前景色
     * 例如：
     * new SpanBuilder("这是字符串")
     * .addStyle(new SpanBuilder.ForegroundColorStyle("#000000","这是"))
     * .builder();
     */
    public static class ForegroundColorStyle extends SpanStyle {
        /**
         * @param color    前景色的颜色值字符串，例如黑色：#000000
         * @param spanText 进行设置前景色的文字部分
         */
        public ForegroundColorStyle(String color, String spanText) {
            super(spanText);
            try {
                // If Color.parseColor rejects the string, the error is logged and no span is set,
                // so builder skips this style.
                setSpan(new ForegroundColorSpan(Color.parseColor(color)));
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    /**
     * 支持文字加粗
     */
    public static class BoldStyle extends SpanStyle {
        /**
         * @param spanText 进行加粗的文字部分
         */
        public BoldStyle(String spanText) {
            super(spanText);
            setSpan(new StyleSpan(android.graphics.Typeface.BOLD));
        }
    }

    /**
     * 支持文字点击
     */
    public static class ClickStyle extends SpanStyle {
        /**
         * @param clickSpan 自定义点击事件
         * @param spanText  进行设置点击的文字部分
         */
        public ClickStyle(ClickableSpan clickSpan, String spanText) {
            super(spanText);
            setSpan(clickSpan);
        }
    }

    /**
     * 扩展自定义Style使用，参考 ClickStyle 定义
     */
    public static class SpanStyle {
        public String mSpanText;
        /**
         * Stays null until setSpan is called, and builder ignores any style whose span is null.
         */
        public Object mSpan;

        public SpanStyle(String spanText) {
            mSpanText = spanText;
        }

        public void setSpan(Object span) {
            mSpan = span;
        }
    }

    public SpanBuilder addStyle(SpanStyle spanStyle) {
        mStyles.add(spanStyle);
        return this;
    }

    public SpannableString builder() {
        // Null or empty full text gives an empty result with no styles applied.
        if (TextUtils.isEmpty(mFullText)) {
            return new SpannableString("");
        }
        SpannableString span = new SpannableString(mFullText);
        for (SpanStyle style : mStyles) {
            if (TextUtils.isEmpty(style.mSpanText) || style.mSpan == null) {
                continue;
            }
            // Only the first occurrence is styled, so full text "ab ab" with style text "ab"
            // covers 0 to 2. Missing text gives start -1, setSpan then throws, and the swallowed
            // exception drops that style.
            int start = mFullText.indexOf(style.mSpanText);
            int end = start + style.mSpanText.length();

            try {
                span.setSpan(style.mSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }
        return span;
    }

}
