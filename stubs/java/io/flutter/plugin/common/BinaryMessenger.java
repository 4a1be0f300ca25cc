// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.plugin.common;

/**
 * Carries method calls between native and Dart, keyed by channel name. No codec: the Java
 * objects are passed through as they are. The only implementation is DartExecutor.
 */
public interface BinaryMessenger {
    /** Native side: handles calls Dart makes on {@code channel}; null removes the handler. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Native side: sends {@code call} to Dart on {@code channel}; {@code callback} may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
