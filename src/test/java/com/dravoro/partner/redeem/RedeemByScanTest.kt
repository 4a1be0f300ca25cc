/*
 * Feeds a generated QR image to the scanner view, then redeems the decoded unit code and follows
 * the links between the scan screen and the typed-code screen. A unit code redeems with one tap
 * and no ask dialog. Continue on the success screen returns result code 2, which passes back
 * through the details screen without closing the scanner. The redemption link and the scan link
 * each finish their own screen and start the other.
 */
package com.dravoro.partner.redeem

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.ConfirmVoucherDetailsActivity
import com.dravoro.partner.activity.InputConfirmOrderActivity
import com.dravoro.partner.activity.RedeemSuccessActivity
import com.dravoro.partner.activity.ScanCodeConfirmOrderActivity
import com.dravoro.partner.redeem.RedeemSupport.click
import com.dravoro.partner.redeem.RedeemSupport.openRoute
import com.dravoro.partner.redeem.RedeemSupport.redeem
import com.dravoro.partner.redeem.RedeemSupport.returnResult
import com.dravoro.partner.redeem.RedeemSupport.startNext
import com.dravoro.partner.redeem.RedeemSupport.texts
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mylhyl.zxing.scanner.ScannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedeemByScanTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    @Test
    fun scannedCodeIsRedeemedAndTheLinksSwitchBetweenScanningAndTyping() {
        AppTestSupport.loginAs()
        val scan = openRoute("/merchant_platform/scan_code_page") as ScanCodeConfirmOrderActivity
        // decodeFrame returns non-null once the bitmap decodes, and that decode starts the details
        // screen for HV-5105-A2.
        assertNotNull(scan.findViewById<ScannerView>(R.id.sc_view_finder)!!.decodeFrame(qr("HV-5105-A2")))

        val confirm = startNext(scan) as ConfirmVoucherDetailsActivity
        assertTrue(texts(confirm).containsAll(listOf("HV-5105-A2", "Harbour Sunset Cruise", "Standard Deck")))
        redeem(confirm, mainCode = false)   // a unit code redeems without asking
        val success = startNext(confirm) as RedeemSuccessActivity
        assertEquals(listOf("HV-5105-A2", "HVT100105"), texts(success).take(2))

        click(success, R.id.btn_back_continue)
        assertEquals(2, shadowOf(success).resultCode)
        returnResult(success, confirm)
        returnResult(confirm, scan)
        assertFalse(scan.isFinishing)   // Continue keeps the scanner open

        click(scan, R.id.tv_redemtion)
        assertTrue(scan.isFinishing)
        val input = startNext(scan) as InputConfirmOrderActivity
        // The camera permission is granted first, and the scan link then starts the scanner
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        click(input, R.id.scanorder_tvScan)
        assertTrue(input.isFinishing)
        assertTrue(startNext(input) is ScanCodeConfirmOrderActivity)
    }

    /**
     * Renders text as a 240 by 240 black-and-white QR bitmap for the scanner to decode.
     */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixels are row-major, so index it maps to column it % 240 and row it / 240; for example,
        // index 241 reads the module at (1, 1).
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }
}
