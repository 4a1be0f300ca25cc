package com.dravoro.flutter.sunmi_print

import android.content.Context

/**
 * Printing operations that the Flutter plugin delegates to, supplied by the host application
 * through SunmiPrintManagerProvider.
 */
interface SunmiPrintManager {
    val isSunmiDevice: Boolean
    fun initPrintConfig()
    fun setPrintOpen(open: Boolean)
    val isPrintOpen: Boolean
    fun sunmiPrint(
        context: Context,
        bean: Map<String?, String?>,
        units: MutableList<String?>
    )
}
