/*
 * Looks up the print manager from the application context and throws IllegalStateException when
 * the Application does not implement SunmiPrintManagerProvider.
 */
package com.dravoro.flutter.sunmi_print

import android.content.Context

val Context.sunmiPrintManager: SunmiPrintManager
    get() {
        check(applicationContext is SunmiPrintManagerProvider)
        return (applicationContext as SunmiPrintManagerProvider).sunmiPrintManager
    }
