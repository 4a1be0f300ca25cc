/*
 * Bundles optional launch settings: a prebuilt engine, the activity subclass to start, and the
 * background mode. Both nullable settings default to null, and the background mode defaults to
 * opaque.
 */
package com.dravoro.flutter.astronomia

import io.flutter.embedding.android.AstronomiaFlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine

data class AstronomiaFlutterActivityLaunchConfigs(
    val flutterEngine: FlutterEngine? = null,
    val activityClass: Class<out AstronomiaFlutterActivity>? = null,
    val backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque,
)
