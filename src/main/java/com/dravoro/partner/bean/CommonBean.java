/*
 * Title and content pair. content is a CharSequence, so it can hold styled text.
 */
package com.dravoro.partner.bean;

/**
 * 展示Bean
 */
public class CommonBean {

    public String title;
    public CharSequence content;

    public CommonBean(String title, CharSequence content) {
        this.title = title;
        this.content = content;
    }
}
