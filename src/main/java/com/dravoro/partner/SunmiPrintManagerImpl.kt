/*
 * Implements the Flutter printing interface. Print jobs are converted and passed to PrintUtil,
 * device and enable flags are read and written through AccountCacheCenter, and print configuration
 * loading is delegated to ConfigService.
 */
package com.dravoro.partner

import android.content.Context
import com.dravoro.flutter.sunmi_print.SunmiPrintManager
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.flutter.PrintResultBean
import com.dravoro.partner.service.ConfigService
import com.dravoro.partner.utils.printer.PrintUtil

object SunmiPrintManagerImpl : SunmiPrintManager{
    override fun sunmiPrint(
        context: Context,
        bean: Map<String?, String?>,
        units: MutableList<String?>
    ) {
        // The Flutter map is turned into a PrintResultBean, and units are passed through
        // unchanged.
        PrintUtil.flutterPrinter(context, PrintResultBean.fromJson(bean), units);
    }

    /**
     * Both flags are read from AccountCacheCenter on each access, so they always reflect its
     * current state.
     */
    override val isSunmiDevice: Boolean get() {
        return AccountCacheCenter.getInstance().isPrintDevice;
    }

    override val isPrintOpen: Boolean get() {
        return AccountCacheCenter.getInstance().isPrintOpen;
    }

    override fun setPrintOpen(open: Boolean) {
        AccountCacheCenter.getInstance().setIsPrintOpen(open);
    }

    /**
     * Starts ConfigService to load the print configuration.
     */
    override fun initPrintConfig() {
        ConfigService.start()
    }

}
