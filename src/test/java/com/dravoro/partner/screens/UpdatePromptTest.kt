/*
 * Checks the in-app update prompt from configuration through to install. updateDialog writes the
 * forced version, the recommended version and a download URL into MerchantBackend's configuration
 * by reflection, then logs in. It has Dart request the configuration over the sunmi_print channel
 * and waits until SPUtils has stored it. Only then does it start MainActivity and wait for the
 * dialog. The forced test follows the download through DownloadManager to the install intent, and
 * the recommended test checks the version saved for the download. tearDown pops the
 * ActivityManager stack before resetting singletons, because each test starts a MainActivity.
 */
package com.dravoro.partner.screens

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.MainActivity
import com.dravoro.partner.R
import com.dravoro.partner.TestMerchantApp
import com.dravoro.partner.base.ActivityManager
import com.dravoro.partner.utils.SPUtils
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.MerchantBackend

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    /**
     * The same application object is used for the download service, the completion broadcast and
     * reading started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ActivityManager.getActivityManager().popAllActivity()
        AppTestSupport.resetSingletons()
    }

    /** The update dialog that the main screen shows once the server offers 4.3.0 with [forceVersion] as the least. */
    private fun updateDialog(forceVersion: String): android.app.Dialog {
        val db = MerchantBackend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(TestMerchantApp.backend) as JsonObject
        // update_infos is edited in place, so the next configuration request returns these values.
        db.getAsJsonObject("merchant").getAsJsonObject("config").getAsJsonObject("update_infos").apply {
            addProperty("force_update_version", forceVersion)
            addProperty("recommend_update_version", "4.3.0")
            addProperty("update_url", "https://downloads.harbourview.test/partner-4.3.0.apk")
        }
        AppTestSupport.loginAs()
        // Dart asks for the configuration at start; the next start of the main screen shows the prompt.
        AppTestSupport.engine().dartExecutor.callFromDart("sunmi_print", "initPrintConfig", null)
        // MainActivity is built only after update_config_data is saved, so it reads the
        // configuration the backend just returned.
        AppTestSupport.waitFor("configuration") { SPUtils.getKeyStringValue("update_config_data", "").isNotEmpty() }
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // The latest dialog is accepted only once it contains tv_right_update, so a different
        // dialog shown earlier is not mistaken for the prompt.
        AppTestSupport.waitFor("update dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_right_update) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun forcedUpdateDownloadsTheApkAndInstallsItWhenDone() {
        // The app is 4.2.1; the server asks for at least 4.3.0.
        val dialog = updateDialog("4.3.0")
        fun text(id: Int) = dialog.findViewById<TextView>(id)!!
        // A forced update hides tv_cancel, which leaves the user no way to dismiss the prompt.
        assertEquals(listOf("New version", "Bug fixes and improvements.", View.GONE),
            listOf(text(R.id.tv_title).text.toString(), text(R.id.tv_msg).text.toString(), text(R.id.tv_cancel).visibility))

        // No Google Play here: the APK is downloaded. (Robolectric numbers downloads from 0, the system from 1.)
        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // This unrelated request takes an id first, so the id saved in SPUtils must belong to the
        // app's own request rather than just being the first id.
        downloads.enqueue(DownloadManager.Request(Uri.parse("https://elsewhere.test/file")))
        text(R.id.tv_right_update).performClick()
        // If nothing was saved, the id is -1 and no request is found, so the next line fails.
        val id = SPUtils.getKeyLongValue("update_download_id", -1L)
        val request = shadowOf(shadowOf(downloads).getRequest(id))
        assertEquals("https://downloads.harbourview.test/partner-4.3.0.apk", request.uri.toString())
        assertEquals("New version", request.title)

        // Robolectric writes no file, so one is created at the request's destination for the
        // completion handler to find.
        val apk = File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeText("apk") }
        // The status is set before the broadcast so that the download looks finished when the
        // receiver runs.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Idling runs the broadcast receiver on the main looper before the started activity is
        // read.
        AppTestSupport.idleMain()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is offered through a content URI built from the install provider authority and
        // the file name, not through a file path.
        assertEquals("content://com.dravoro.partner.ralvonex.install.provider/downloads/${apk.name}", install.data.toString())
    }

    @Test
    fun recommendedUpdateRecordsTheRecommendedVersionForItsDownload() {
        // The app (4.2.1) meets the forced version; 4.3.0 is recommended.
        val dialog = updateDialog("1.0.0")
        // A visible cancel button means the update can be postponed.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_cancel)!!.visibility)

        // The download is kept, and installed, only while its version is above the app's.
        dialog.findViewById<View>(R.id.tv_right_update)!!.performClick()
        // The value is saved under a key named version_code but holds the version string "4.3.0".
        assertEquals("4.3.0", SPUtils.getKeyStringValue("update_download_version_code", ""))
    }
}
