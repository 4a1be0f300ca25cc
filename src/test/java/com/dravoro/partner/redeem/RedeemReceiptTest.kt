/*
 * Checks the receipt a redeem sends to the printer service, and that nothing is printed when
 * printing is switched off. Before each test the device is set up as a printer device, AidlUtil
 * binds the WoyouPrinterService stub and the stub's record is cleared. After each test the bound
 * connections are disconnected, the record is cleared and the AccountCacheCenter singleton is
 * reset by reflection, since these hold the connection, print switch and print-device flag across
 * tests. The receipt test compares the printed text with every time masked as hh:mm, then checks
 * the two times separately.
 */
package com.dravoro.partner.redeem

import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.activity.RedeemSuccessActivity
import com.dravoro.partner.data.AccountCacheCenter
import com.dravoro.partner.redeem.RedeemSupport.click
import com.dravoro.partner.redeem.RedeemSupport.openRoute
import com.dravoro.partner.redeem.RedeemSupport.redeem
import com.dravoro.partner.redeem.RedeemSupport.startNext
import com.dravoro.partner.redeem.RedeemSupport.type
import com.dravoro.partner.utils.printer.AidlUtil
import com.dravoro.partner.utils.printer.ThreadPoolManager
import com.google.gson.JsonObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.MerchantBackend
import woyou.aidlservice.jiuiv5.WoyouPrinterService

@RunWith(RobolectricTestRunner::class)
class RedeemReceiptTest {

    /** A Sunmi V2 whose printer service the app binds, as myApp.onCreate does on such a device. */
    @Before
    fun sunmiDevice() {
        AppTestSupport.sunmiDevice()
        val app = RuntimeEnvironment.getApplication()
        // The bind completes only after the main looper runs, and the record is cleared afterwards
        // so it keeps only the test's own calls.
        AidlUtil.getInstance().connectPrinterService(app)
        AppTestSupport.idleMain()
        WoyouPrinterService.clear()
    }

    @After
    fun tearDown() {
        AppTestSupport.resetSingletons()
        // Process-wide state: the printer connection and the account cache (print switch, print device).
        shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.forEach { it.onServiceDisconnected(null) }
        WoyouPrinterService.clear()
        // Clearing the static instance field drops the cached print switch and print-device state
        // held by the account cache.
        AccountCacheCenter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun redeemFromTheHomeTabPrintsTheReceipt() {
        // The cruise runs on Tokyo time, so the receipt adds the local redeem time.
        val db = MerchantBackend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(TestMerchantApp.backend) as JsonObject
        db.getAsJsonArray("activities")[0].asJsonObject.addProperty("time_zone", "+09:00")
        AppTestSupport.loginAs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The input code row is clicked only once the print switch is on and the row is shown,
        // since both depend on replies fetched after MainActivity starts.
        AppTestSupport.waitFor("print devices and permissions") {
            AccountCacheCenter.getInstance().isPrintOpen && main.findViewById<android.view.View>(R.id.rl_inpupt_code_layout)!!.isShown
        }
        click(main, R.id.rl_inpupt_code_layout)
        val input = startNext(main)
        type(input, R.id.et_input_order_number, "HV-5105-A2")
        click(input, R.id.scanorder_confirm_bt)
        redeem(startNext(input), mainCode = false)
        // Printing runs off the main thread, so the test waits until the End line reaches the
        // paper.
        AppTestSupport.waitFor("the receipt") { WoyouPrinterService.paper().contains("End") }

        val logo = WoyouPrinterService.printed().first { it.call == "printBitmap" }
        // The first printBitmap call is the logo, printed with alignment 1.
        assertTrue(logo.bitmap != null && logo.alignment == 1)
        val paper = WoyouPrinterService.paper()
        // Each receipt field prints as its title, its value and three newlines.
        val block = { title: String, value: String -> "$title\n$value\n\n\n" }
        assertEquals(
            "\nowner@harbourview.test\n--------------------------------------\n" +
                block("Voucher number", "HV-5105-A2") + block("Booking reference ID", "HVT100105") +
                block("Activity", "Harbour Sunset Cruise") + block("Package", "Standard Deck") + block("Units", "1 X Adult") +
                "Redemption time\nhh:mm (Local time)\nhh:mm GMT+08\n\n------------------End-----------------\n\n\n\n\n",
            paper.replace(Regex("\\d\\d:\\d\\d"), "hh:mm")
        )
        // Converts each printed time to minutes since midnight; the first match is the local time
        // and the second the merchant time.
        val (local, merchant) = Regex("(\\d\\d):(\\d\\d)").findAll(paper).map { it.groupValues[1].toInt() * 60 + it.groupValues[2].toInt() }.toList()
        // Local time is one hour ahead of GMT+08. Adding 1440 before the modulo keeps the
        // difference right across midnight: local 00:30 (30) and merchant 23:30 (1410) give (30 -
        // 1410 + 1440) % 1440 = 60.
        assertEquals(60, (local - merchant + 1440) % 1440)
    }

    @Test
    fun nothingIsPrintedWhenPrintingIsOff() {
        AppTestSupport.loginAs()
        // Loads the print config, then switches printing off through the same channel the Flutter
        // side uses.
        AppTestSupport.engine().dartExecutor.callFromDart("sunmi_print", "initPrintConfig", null)
        AppTestSupport.engine().dartExecutor.callFromDart("sunmi_print", "setPrintOpen", false)
        val input = openRoute("/merchant_platform/input_voucher")
        type(input, R.id.et_input_order_number, "HV-5105-A2")
        click(input, R.id.scanorder_confirm_bt)
        val confirm = startNext(input)
        // Waits until the device is known to be a print device, so an empty record below comes
        // from the switch being off rather than from a device without a printer.
        AppTestSupport.waitFor("print devices") { AccountCacheCenter.getInstance().isPrintDevice }
        redeem(confirm, mainCode = false)
        assertTrue(startNext(confirm) is RedeemSuccessActivity)

        // Waits for a task queued on the printer pool to run, giving any print work queued by the
        // redeem a chance to reach the service before the record is checked.
        val printerIdle = CountDownLatch(1).also { latch -> ThreadPoolManager.getInstance().executeTask { latch.countDown() } }
        assertTrue(printerIdle.await(5, TimeUnit.SECONDS))
        assertEquals(emptyList<Any>(), WoyouPrinterService.printed())
    }
}
