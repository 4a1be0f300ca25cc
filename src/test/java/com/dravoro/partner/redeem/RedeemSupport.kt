package com.dravoro.partner.redeem

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.createRootNavigatorActivityIntent
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import com.dravoro.partner.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Helpers of the redeem tests: the Flutter screen asks for a native route, screens are started as asked. */
object RedeemSupport {

    /** The Dart side pushes a native route (isPushNativeRoute) over the astronomia channel; returns the screen it opens. */
    fun openRoute(route: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val root = AstronomiaNavigator.getInstance().createRootNavigatorActivityIntent(app, CustomFlutterActivity::class.java)
        val flutter = Robolectric.buildActivity(CustomFlutterActivity::class.java, root).setup().get()
        AppTestSupport.engine().dartExecutor.callFromDart(
            "astronomia", "intercept",
            hashMapOf("routeName" to route, "arguments" to hashMapOf("isPushNativeRoute" to true, "arguments" to hashMapOf<String, Any?>()))
        )
        return startNext(flutter)
    }

    /** Starts the screen that [from] asked for last, waiting for network replies first. */
    fun startNext(from: Activity): Activity {
        AppTestSupport.waitFor("a screen started by ${from.javaClass.simpleName}") { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands [child]'s result to [parent] as the system would once the child has finished. */
    fun returnResult(child: Activity, parent: Activity) {
        val shadow = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppTestSupport.idleMain()
    }

    /** Taps Redeem on the voucher screen and, for a main code, Redeem in the dialog that asks first. */
    fun redeem(confirm: Activity, mainCode: Boolean) {
        click(confirm, R.id.redeem_btn)
        if (mainCode) {
            val ask = ShadowDialog.getLatestDialog() as MaterialDialog
            ask.getActionButton(DialogAction.POSITIVE).performClick()
        }
    }

    /** Waits for a message dialog and returns its text. */
    fun awaitMessage(): String {
        fun message() = (ShadowDialog.getLatestDialog() as? MaterialDialog)
            ?.takeIf { it.isShowing }?.contentView?.text?.toString().orEmpty()
        AppTestSupport.waitFor("a message") { message().isNotEmpty() }
        return message()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
