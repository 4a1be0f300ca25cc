// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.ContentBody;
import com.lidroid.xutils.http.client.multipart.content.FileBody;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds a request's headers, query parameters and body (an entity set directly, form fields, or
 * files) until DravoroHttpUtils turns them into an OkHttp request.
 */
public class RequestParams {
    private final String charset;
    private final List<HeaderItem> headers = new ArrayList<>();
    private final List<NameValuePair> queryStringParams = new ArrayList<>();
    /** This and fileParams are read by name through reflection in DravoroHttpUtils; keep the names and types. */
    private final List<NameValuePair> bodyParams = new ArrayList<>();
    private final HashMap<String, ContentBody> fileParams = new HashMap<>();
    private HttpEntity bodyEntity;
    private String contentType;

    public RequestParams() {
        this("UTF-8");
    }

    public RequestParams(String charset) {
        this.charset = charset == null ? "UTF-8" : charset;
    }

    /** Sets a header, replacing any earlier header of the same name in place. */
    public void setHeader(String name, String value) {
        HeaderItem item = new HeaderItem(new BasicHeader(name, value));
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).header.getName().equals(name)) {
                headers.set(i, item);
                return;
            }
        }
        headers.add(item);
    }

    public List<HeaderItem> getHeaders() {
        return headers;
    }

    /** Adds a query parameter; repeated names are all kept, in order. */
    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new BasicNameValuePair(name, value));
    }

    public List<NameValuePair> getQueryStringParams() {
        return queryStringParams;
    }

    /** Adds a form field to the body (URL-encoded, or a text part once files are present). */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    /** Adds a file part; the body then becomes a MultipartEntity. */
    public void addBodyParameter(String name, File file) {
        fileParams.put(name, new FileBody(file));
    }

    /** Sets the whole body; it is returned by getEntity as is, before any fields or files. */
    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    /**
     * Sets the content type kept on these params. It is applied only to a form body built here, or
     * to a body entity that has no content type of its own.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The body: the entity set with setBodyEntity if any; else a MultipartEntity when files were
     * added; else a URL-encoded form of the body fields; else null.
     */
    public HttpEntity getEntity() {
        if (bodyEntity != null) {
            if (contentType != null && bodyEntity.getContentType() == null
                    && bodyEntity instanceof AbstractHttpEntity) {
                ((AbstractHttpEntity) bodyEntity).setContentType(contentType);
            }
            return bodyEntity;
        }
        if (!fileParams.isEmpty()) {
            MultipartEntity multipart = new MultipartEntity();
            for (NameValuePair pair : bodyParams) {
                multipart.addPart(pair.getName(), new TextBody(pair.getValue(), charset));
            }
            for (HashMap.Entry<String, ContentBody> entry : fileParams.entrySet()) {
                multipart.addPart(entry.getKey(), entry.getValue());
            }
            return multipart;
        }
        if (!bodyParams.isEmpty()) {
            try {
                UrlEncodedFormEntity form = new UrlEncodedFormEntity(bodyParams, charset);
                if (contentType != null) form.setContentType(contentType);
                return form;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** One header the caller set. */
    public static class HeaderItem {
        public final Header header;

        public HeaderItem(Header header) {
            this.header = header;
        }
    }

    /** A plain text form field inside a multipart body. */
    private static final class TextBody implements ContentBody {
        private final String value;
        private final String charset;

        TextBody(String value, String charset) {
            this.value = value == null ? "" : value;
            this.charset = charset;
        }

        @Override
        public String getFilename() {
            return null;
        }

        @Override
        public String getMimeType() {
            return "text/plain; charset=" + charset;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            out.write(value.getBytes(Charset.forName(charset)));
        }
    }
}
