// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.IOException;
import java.io.OutputStream;

/** One part of a multipart body. */
public interface ContentBody {
    /** The part's file name, or null for a plain form field. */
    String getFilename();

    String getMimeType();

    void writeTo(OutputStream out) throws IOException;
}
