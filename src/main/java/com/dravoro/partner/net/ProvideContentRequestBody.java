/*
 * Request body that sends one fixed string, UTF-8 encoded, under a content type given as text;
 * getContent hands back that same string.
 */
package com.dravoro.partner.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 一般用于上传数据
 *
 */
public class ProvideContentRequestBody extends RequestBody {

    private final String mContent;
    private String mContentType;

    public ProvideContentRequestBody(String content, String contentType) {
        this.mContent = content;
        this.mContentType = contentType;
    }

    @Override
    public MediaType contentType() {
        // The type text is parsed again on every call.
        return MediaType.parse(mContentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(mContent.getBytes("UTF-8"));
    }

    public String getContent() {
        return mContent;
    }
}
