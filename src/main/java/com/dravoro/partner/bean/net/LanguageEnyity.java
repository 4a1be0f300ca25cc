/*
 * Carries two language strings, booking_report_lang and email_lang, plus the inherited time.
 */
package com.dravoro.partner.bean.net;

public class LanguageEnyity extends BasePostEntity {

    public String booking_report_lang;

    public String email_lang;
}
