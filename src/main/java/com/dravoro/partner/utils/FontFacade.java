package com.dravoro.partner.utils;

import android.graphics.Typeface;

/**
 * The two text weights used across the app: 45 (light) for body text and 65 (medium) for titles
 * and buttons. Both come from the system sans-serif family and are created once.
 */
public class FontFacade {

    private static Typeface sTypeface45;
    private static Typeface sTypeface65;

    public static synchronized Typeface get45STypeface() {
        if (sTypeface45 == null) {
            sTypeface45 = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return sTypeface45;
    }

    public static synchronized Typeface get65STypeface() {
        if (sTypeface65 == null) {
            sTypeface65 = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return sTypeface65;
    }
}
