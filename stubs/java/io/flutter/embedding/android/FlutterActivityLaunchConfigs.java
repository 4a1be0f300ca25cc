// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.embedding.android;

/** Intent extras and options read by the Flutter activities. */
public final class FlutterActivityLaunchConfigs {
    /** String extra: id of the FlutterEngineCache entry the activity attaches to. */
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    /** String extra: a BackgroundMode name. */
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";

    private FlutterActivityLaunchConfigs() {}

    public enum BackgroundMode {
        opaque,
        transparent
    }
}
