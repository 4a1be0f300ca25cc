/*
 * Adds seven plugins to the engine's plugin registry, one after another in a fixed order. Each
 * addition sits in its own try block, so an exception from one plugin's constructor or from the
 * registry is logged with that plugin's name and class, and the plugins after it are still added.
 * The class keeps no state apart from the log tag, and each call constructs new plugin instances.
 */
package io.flutter.plugins;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with an engine, in the form the Flutter tool generates
 * (written by hand here, as the Flutter tool is not part of this build). FlutterEngine calls
 * registerWith by reflection when it is created.
 */
@Keep
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  /**
   * A failure partway leaves the earlier plugins registered and goes on with the later ones, so a
   * broken plugin shows up only as a log line, not as a failed engine start.
   */
  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.app_info.AppInfoPlugin());
    } catch (Exception e) {
      // The message carries both the plugin's short name and its full class name, and the
      // exception is passed along so its stack trace reaches the log.
      Log.e(TAG, "Error registering plugin app_info, com.dravoro.flutter.app_info.AppInfoPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.astronomia.AstronomiaPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin astronomia, com.dravoro.flutter.astronomia.AstronomiaPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.cable_flutter.CableFlutterPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin cable_flutter, com.dravoro.flutter.cable_flutter.CableFlutterPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.http_signature_tool.HttpSignatureToolPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin http_signature_tool, com.dravoro.flutter.http_signature_tool.HttpSignatureToolPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.local_event.LocalEventPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin local_event, com.dravoro.flutter.local_event.LocalEventPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.sunmi_print.SunmiPrintPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin sunmi_print, com.dravoro.flutter.sunmi_print.SunmiPrintPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new com.dravoro.flutter.user_info.UserInfoPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin user_info, com.dravoro.flutter.user_info.UserInfoPlugin", e);
    }
  }
}
