/*
 * Checks which Flutter route LoginActivity hands over to, depending on whether a session token
 * exists.
 */
package com.dravoro.partner.screens

import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginHandOverTest {

    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /** Opens LoginActivity and returns the route it hands to Flutter. */
    private fun handOver(): String {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // LoginActivity finishes itself during setup; the activity it started is built as a
        // Flutter host so the route gets pushed to Dart.
        assertTrue(login.isFinishing)
        shadowOf(login).nextStartedActivity?.let {
            Robolectric.buildActivity(CustomFlutterActivity::class.java, it).setup()
        }
        AppTestSupport.idleMain()
        val push = AppTestSupport.engine().dartExecutor.getLastNativeInvocation("astronomia")!!
        assertEquals("pushFromNative", push.method)
        return (push.arguments as Map<*, *>)["routeName"] as String
    }

    @Test
    fun handsOverToFlutterLoginWithoutATokenAndToHomeWithOne() {
        // Without a login the route is /login; after loginAs the same screen hands over "/".
        assertEquals("/login", handOver())
        AppTestSupport.loginAs()
        assertEquals("/", handOver())
    }
}
