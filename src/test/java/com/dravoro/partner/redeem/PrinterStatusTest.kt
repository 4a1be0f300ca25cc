/*
 * Sends each printer status broadcast to the application and checks the shared
 * PrintUtil.PRINTER_PREPARE flag and the toast each one raises. The broadcast helper idles the
 * main looper so the receiver has run before the flag and the latest toast are read. Of the three
 * actions, only the normal one leaves the flag true.
 */
package com.dravoro.partner.redeem

import android.content.Intent
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.utils.printer.PrintUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrinterStatusTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun printerBroadcastsSetThePrinterStateWithAToast() {
        fun broadcast(action: String): Pair<Boolean, String> {
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(action))
            AppTestSupport.idleMain()
            return PrintUtil.PRINTER_PREPARE to ShadowToast.getTextOfLatestToast()
        }
        assertEquals(false to "打开盖子了。。。。。。", broadcast(PrintUtil.OPEN_ACTION))
        assertEquals(true to "可以打印。。。。。。", broadcast(PrintUtil.NORMAL_ACTION))
        assertEquals(false to "缺纸异常。。。。。。", broadcast(PrintUtil.OUT_ON_PAPER_ACTION))
        // Ends in the normal state so the static flag is left true for later tests.
        broadcast(PrintUtil.NORMAL_ACTION)
    }
}
