package com.dravoro.partner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command, not a test (surefire leaves it out unless named with -Dtest): the app
 * starts in Robolectric as TestMerchantApp (MerchantFlutterApp against the backend stand-in), the
 * launcher SplashActivity runs, and each screen it opens is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLaunch {

    @Test
    fun launch() {
        println("Backend stand-in: " + TestMerchantApp.backend!!.baseUrl())
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            print(activity)
            val next = shadowOf(activity).nextStartedActivity ?: break
            val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(activityClass, next).setup().get()
        }
        AppTestSupport.engine().dartExecutor.nativeInvocations.forEach { println("  to Dart: $it") }
        AppTestSupport.resetSingletons()
    }

    private fun print(activity: Activity) {
        println("Shows ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finished)" else "")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
