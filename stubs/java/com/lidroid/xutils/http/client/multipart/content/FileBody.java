// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** A file part; DravoroHttpUtils reads its name, MIME type and file. */
public class FileBody implements ContentBody {
    private final File file;
    private final String mimeType;

    public FileBody(File file) {
        this(file, "application/octet-stream");
    }

    public FileBody(File file, String mimeType) {
        if (file == null) throw new IllegalArgumentException("File may not be null");
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String getFilename() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        Files.copy(file.toPath(), out);
    }
}
