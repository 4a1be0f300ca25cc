/*
 * Hosts one shared, cached Flutter engine and turns Android intents into route actions for it.
 * createIntent builds each launch intent with a navigation op code, a fixed cached engine id and a
 * background mode, and pushOnly starts one with NAVIGATION_OP_NONE. onCreate takes the engine
 * wrapper from FlutterEngineManager. Later, onFlutterUiDisplayed and onNewIntent both go through
 * pushRoute, which runs the wrapper's pending UI display action once per intent. Back presses and
 * popUntilNamed go to the wrapper's route channel, while popResult answers the intercepted pop of
 * the top route in NavigationStackManager's stack.
 */
package io.flutter.embedding.android

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravoro.flutter.astronomia.AstronomiaFlutterActivityLaunchConfigs
import com.dravoro.flutter.astronomia.FlutterEngineManager
import com.dravoro.flutter.astronomia.FlutterEngineWrapper
import com.dravoro.flutter.astronomia.NavigationStackManager
import com.dravoro.flutter.astronomia.RouteSettings

import io.flutter.plugin.common.MethodChannel
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener

import timber.log.Timber

/**
 * Astronomia 库中核心的 `Activity`。
 */
open class AstronomiaFlutterActivity : ThawFlutterFragmentActivity(),
    FlutterUiDisplayListener {

    /**
     * The op codes are distinct Int values carried under EXTRA_NAVIGATION_OP_KEY; both intent
     * readers fall back to NAVIGATION_OP_PUSH when that extra is absent.
     */
    companion object {
        /**
         * 什么都不处理
         */
        internal const val NAVIGATION_OP_NONE = 0x3E8
        /**
         * 将会触发一个 `push` 动作
         */
        internal const val NAVIGATION_OP_PUSH = 0x7D0
        /**
         * 将会触发一个 `pushReplacement` 动作
         */
        internal const val NAVIGATION_OP_PUSH_REPLACEMENT = 0xBB8
        /**
         * 将会执行一个 `pop` 动作
         */
        internal const val NAVIGATION_OP_POP = 0xFA0
        /**
         * 如果在 Flutter Engine 堆栈种两个或以上页面，将会执行 `pop` 动作
         */
        internal const val NAVIGATION_OP_MAYBE_POP = 0x1388
        /**
         * 将会执行一个 `pop` 动作，并且关闭当前页面
         */
        internal const val NAVIGATION_OP_POP_AND_FINISH_ACTIVITY = 0x1770
        /**
         * 将会执行一个 `popUntil` 动作
         */
        internal const val NAVIGATION_OP_POP_UNTIL = 0x1B58

        /**
         * These extra keys are shared between the intent writer and the readers below, so renaming
         * one on a single side silently makes the reader get its default or null.
         */
        internal const val EXTRA_NAVIGATION_OP_KEY = "extra_navigation_op_key"
        internal const val EXTRA_ROUTE_SETTINGS_KEY = "extra_route_settings_key"
        internal const val EXTRA_FORCE_POP_KEY = "extra_force_pop_key"
        internal const val EXTRA_POP_RESULT_KEY = "extra_pop_result_key"

        /**
         * A null activityClass falls back to this class. The background mode is stored by its enum
         * name so the Flutter launch configs can parse it back.
         */
        internal fun createIntent(
            context: Context,
            navigationOp: Int,
            activityClass: Class<out AstronomiaFlutterActivity>? = null,
            backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque
        ) =
            Intent(context, activityClass ?: AstronomiaFlutterActivity::class.java).apply {
                putExtra(EXTRA_NAVIGATION_OP_KEY, navigationOp)
                // Every intent names the same cached engine id, so all pages share one engine, and
                // it must already be cached under that id before any launch.
                putExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID, "astronomia_engine_id")
                putExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE, backgroundMode.name)
            }

        /**
         * A null launchConfigs, or null fields in it, gives this class with an opaque background.
         */
        fun pushOnly(context: Context, launchConfigs: AstronomiaFlutterActivityLaunchConfigs? = null) {
            context.startActivity(
                createIntent(
                    context,
                    NAVIGATION_OP_NONE,
                    launchConfigs?.activityClass,
                    launchConfigs?.backgroundMode ?: FlutterActivityLaunchConfigs.BackgroundMode.opaque
                )
            )
        }

        fun popResult(result: Any?) {
            Timber.e("pop: $result")
            // last() throws if the route stack is empty; a null interceptedPopRouteResult makes
            // the call do nothing.
            val currentPageRoute = NavigationStackManager.instance.pageRouteStack.last()
            Timber.e("currentPageRoute: $currentPageRoute")
            currentPageRoute.interceptedPopRouteResult?.success(result)
        }
    }

    private lateinit var flutterEngineWrapper: FlutterEngineWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any pushRoute, back press or popUntilNamed call, since the lateinit
        // field throws if it is read unset.
        flutterEngineWrapper = FlutterEngineManager.instance.getEngineWrapper(this)
    }

    private var isPushInitialRoute = false

    override fun onNewIntent(intent: Intent) {
        // Resetting the flag lets the new intent run the pending display action again.
        isPushInitialRoute = false
        Timber.e("onNewIntent")
        pushRoute(
            intent.getIntExtra(EXTRA_NAVIGATION_OP_KEY, NAVIGATION_OP_PUSH),
            intent.getParcelableExtra(EXTRA_ROUTE_SETTINGS_KEY),
            intent.getSerializableExtra(EXTRA_POP_RESULT_KEY)
        )
        super.onNewIntent(intent)
    }

    /**
     * Reads the intent that launched the activity, not one delivered later through onNewIntent.
     */
    override fun onFlutterUiDisplayed() {
        pushRoute(
            intent.getIntExtra(EXTRA_NAVIGATION_OP_KEY, NAVIGATION_OP_PUSH),
            intent.getParcelableExtra(EXTRA_ROUTE_SETTINGS_KEY),
            intent.getSerializableExtra(EXTRA_POP_RESULT_KEY)
        )
    }

    override fun onFlutterUiNoLongerDisplayed() {
        // no-op
    }

    // 只在首次调用时执行引擎中挂起的 UI 显示动作
    private fun pushRoute(navigationOp: Int, routeSetting: RouteSettings?, result: Any?) {
        // For example, the first display runs the action and sets the flag, so later displays skip
        // it until onNewIntent clears the flag.
        if (!isPushInitialRoute) {
            flutterEngineWrapper.executePendingFlutterUIDisplayAction()
            isPushInitialRoute = true
        }
    }

    fun popUntilNamed(routeName: String) {
        // All three callbacks ignore the outcome, so a failed popUntil is not reported.
        flutterEngineWrapper.routeChannel.popUntilNamed(routeName, object : MethodChannel.Result {
            override fun success(result: Any?) {
                // no-op
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                // no-op
            }

            override fun notImplemented() {
                // no-op
            }
        })
    }

    override fun onBackPressed() {
        // super is not called, so the route channel alone decides what a back press does.
        flutterEngineWrapper.routeChannel.maybePopFromNative()
    }

    /**
     * removeAt(size - 1) throws on an empty stack.
     */
    private fun removeLastRouteFromStack() =
        NavigationStackManager.instance.pageRouteStack.removeAt(NavigationStackManager.instance.pageRouteStack.size - 1)

    private fun getLastRouteFromStack() = NavigationStackManager.instance.pageRouteStack.last()
}
