// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter;

/** Flutter's log facade; forwards to android.util.Log. */
public final class Log {
    private Log() {}

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
