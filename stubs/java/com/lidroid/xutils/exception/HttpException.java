// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves; written from the app's calls.
package com.lidroid.xutils.exception;

/** A failed request; the app only builds it from a message and reads the message. */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpException(String message) {
        super(message);
    }
}
