/*
 * Builds the launch Intent for a root navigator AstronomiaFlutterActivity. Java callers reach it
 * through the NavigationDelegateKt class name.
 */
@file:JvmName("NavigationDelegateKt")

package com.dravoro.flutter.astronomia

import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.AstronomiaFlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * The intent carries NAVIGATION_OP_NONE. Omitted arguments give a null activityClass and an opaque
 * background.
 */
fun NavigationDelegate.createRootNavigatorActivityIntent(
    context: Context,
    activityClass: Class<out AstronomiaFlutterActivity>? = null,
    backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque,
): Intent = AstronomiaFlutterActivity.createIntent(context, AstronomiaFlutterActivity.NAVIGATION_OP_NONE, activityClass, backgroundMode)
