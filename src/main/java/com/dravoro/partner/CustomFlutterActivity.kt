/*
 * Hosts the Flutter UI. On create it starts CheckGoogleConnectService, and it registers itself
 * with ActivityManager while it is alive. When it is opened with the refresh action, either
 * freshly or when re-delivered to a running instance, it tells Flutter to switch to the booking
 * tab.
 */
package com.dravoro.partner

import android.content.Intent
import android.os.Bundle
import com.dravoro.flutter.local_event.NativeEventCenter
import com.dravoro.partner.base.ActivityManager
import com.dravoro.partner.service.CheckGoogleConnectService
import io.flutter.embedding.android.AstronomiaFlutterActivity

class CustomFlutterActivity : AstronomiaFlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of this activity, including recreation after a configuration
        // change.
        CheckGoogleConnectService.start()
    }

    // Tracked like BaseActivity, so the native code that needs the screen in front
    // (ActivityManager.currentActivity) finds the Flutter host.
    override fun onResume() {
        super.onResume()
        ActivityManager.getActivityManager().pushActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getActivityManager().popActivity(this)
    }


    /**
     * Covers the case where the activity already exists and receives the refresh action again. The
     * activity's stored intent is not replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == "com.dravoro.partner.refreshreceiver") {
            NativeEventCenter.sendEvent("event_switch_booking", HashMap())
        }
    }

    /**
     * Covers the intent that launched the activity, sent only once the Flutter UI is on screen so
     * the booking switch is not fired before Flutter has drawn.
     */
    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        if (intent.action == "com.dravoro.partner.refreshreceiver") {
            NativeEventCenter.sendEvent("event_switch_booking", HashMap())
        }
    }

}
