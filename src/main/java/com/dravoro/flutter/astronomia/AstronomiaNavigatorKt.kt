/*
 * Adds a Java-callable extension that builds the root Flutter activity intent by forwarding to the
 * navigator's navigation delegate. That delegate is lateinit, so init must run first or access
 * throws.
 */
@file:JvmName("AstronomiaNavigatorKt")

package com.dravoro.flutter.astronomia

import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.AstronomiaFlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

fun AstronomiaNavigator.createRootNavigatorActivityIntent(
    context: Context,
    activityClass: Class<out AstronomiaFlutterActivity>? = null,
    backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque,
): Intent {
    return navigationDelegate.createRootNavigatorActivityIntent(context, activityClass, backgroundMode)
}
