/*
 * Entry activity for verified app links. It builds the intent for the root Flutter activity,
 * clears the Flutter stack back to its root, forwards any incoming URI to Cable, then starts the
 * root activity and closes itself.
 */
package com.dravoro.partner

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.createRootNavigatorActivityIntent
import com.dravoro.router.Cable

/**
 * 用于接收application autoVerify跳转
 */
class SplashActivity : Activity() {

    companion object {
        private val TAG: String = SplashActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is created before the stack is popped and the deep link is handled, and it is
        // started only after both.
        val intent = AstronomiaNavigator.getInstance().createRootNavigatorActivityIntent(this, CustomFlutterActivity::class.java)
        popToRootNavigatorActivity()
        handleDeepLink()
        startActivity(intent)
        finish()
    }

    private fun handleDeepLink() {
        val intentData = intent.data
        val url = if (intentData != null) {
            val value = intentData.toString()
            Cable.get().openExternal(this, value)
            finish()
            value;
        } else {
            "dravoro-flutter://"
        }
        Log.d(TAG, "original deeplink: $url")
    }

    private fun popToRootNavigatorActivity() {
        AstronomiaNavigator.getInstance().popToRootNavigatorActivity()
    }
}
