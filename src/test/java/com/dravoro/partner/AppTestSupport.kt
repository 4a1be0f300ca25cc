package com.dravoro.partner

import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.router.Cable

/**
 * Robolectric makes a new Application for every test in one process, so the process-wide singletons
 * that MerchantFlutterApp.onCreate sets up are cleared after each test.
 */
object AppTestSupport {
    fun resetSingletons() {
        Cable.get().clearRoutersAndConfig()
        AstronomiaNavigator.getInstance().clear()
        AstronomiaNavigator.getInstance().activityStack.activities.clear()
    }
}
