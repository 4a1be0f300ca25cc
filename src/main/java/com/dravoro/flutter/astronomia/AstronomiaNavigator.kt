package com.dravoro.flutter.astronomia

import android.app.Activity
import android.app.Application
import android.content.Context
import com.dravoro.flutter.astronomia.FlutterEngineManager.Companion.ASTRONOMIA_ENGINE_ID
import io.flutter.embedding.android.AstronomiaFlutterActivity

/**
 * The navigator for flutter navigation, responsible for pushing, poping, open flutter pages, or
 * mixed with native activities, e.g [android.app.Activity].
 */
class AstronomiaNavigator private constructor() {

    private var application: Application? = null

    /**
     * The delegate to drive the actual navigation.
     */
    internal lateinit var navigationDelegate: NavigationDelegate

    /**
     * [FlutterEngineManager] to manage the lifecycle of [FlutterEngine].
     *
     */
    val flutterEngineManager = FlutterEngineManager.instance

    private lateinit var flutterEngineWrapper: FlutterEngineWrapper

    val activityStack = ActivityStack()

    private var isInitialized = false

    private val routeInterceptors = mutableSetOf<RouteInterceptor>()

    /**
     * Inits the delegate and the flutter engine
     */
    fun init(context: Context, launchConfigs: AstronomiaFlutterActivityLaunchConfigs? = null) {
        isInitialized = true
        // If the application context is not an Application, lifecycle tracking is skipped and
        // clear() has nothing to unregister.
        application = context.applicationContext as? Application
        application?.registerActivityLifecycleCallbacks(activityStack)
        // A supplied engine is stored under the default id first, so getEngineWrapper below
        // returns it instead of creating a new engine.
        launchConfigs?.flutterEngine?.also {
            flutterEngineManager.addEngineWrapper(ASTRONOMIA_ENGINE_ID, FlutterEngineWrapper(ASTRONOMIA_ENGINE_ID, it))
        }
        flutterEngineWrapper = flutterEngineManager.getEngineWrapper(context)
        // Fans out to the registered set at call time, so interceptors added after init still
        // apply; any() stops at the first true.
        val routeInterceptor = object : RouteInterceptor {
            override fun intercept(activityContext: Context, routeSettings: RouteSettings): Boolean {
                return routeInterceptors.any { it.intercept(activityContext, routeSettings) }
            }
        }
        navigationDelegate = NavigationDelegate(
            routeInterceptor,
            NavigationStackManager.instance,
            activityStack,
            launchConfigs,
            flutterEngineWrapper.routeChannel,
            flutterEngineWrapper,
        )
        flutterEngineWrapper.routeChannel.routeChannelMethodHandler = navigationDelegate
    }

    /**
     * Works after called by [popToRootNavigatorActivity]
     */
    fun clear() {
        // Destroys every managed engine and empties the page route stack; init must run again
        // before push, pop or popUntilNamed.
        isInitialized = false
        application?.unregisterActivityLifecycleCallbacks(activityStack)
        application = null
        flutterEngineManager.clear()
        NavigationStackManager.instance.pageRouteStack.clear()
    }

    private fun checkIsInitialized() {
        check(isInitialized) { "The AstronomiaNavigator has not been initialized, pls call init first!" }
    }

    @Suppress("unused")
    fun addRouteInterceptor(routeInterceptor: RouteInterceptor) {
        routeInterceptors.add(routeInterceptor)
    }

    @Suppress("unused")
    fun removeRouteInterceptor(routeInterceptor: RouteInterceptor) {
        if (routeInterceptors.contains(routeInterceptor)) {
            routeInterceptors.remove(routeInterceptor)
        }
    }

    /**
     * Pushes a page into routing stack, any pushed pages (Flutter Activity or native Activity) can
     * get result when [pop] with parameter result.
     *
     * @param routeName the name of route that indicates the specific flutter page or native
     *     page
     * @param arguments parameters in Map format when push to the routeName
     * @param popResultCallback callback to receive result from
     * pop event for current page.
     */
    fun push(
        routeName: String,
        arguments: Any? = null,
        popResultCallback: ((Any?) -> Unit)? = null,
    ) {
        checkIsInitialized()
        navigationDelegate.pushFromNative(routeName, arguments, popResultCallback)
    }

    /**
     * Pops the current page out of the stack.
     *
     * @param from where this method is called.
     * @param result result to receive by the pushed page when pop event trigger through the
     *     specific page
     */
    fun pop(from: Context, result: Any? = null) {
        checkIsInitialized()
        // Only plain native activities are finished; calls from a Flutter activity or a
        // non-Activity context do nothing. The result is passed to popResult before finish.
        if (from is Activity && from !is AstronomiaFlutterActivity) {
            AstronomiaFlutterActivity.popResult(result)
            from.finish()
        }
    }

    /**
     * Pops all the pages until the specific page or native page.
     *
     * @param routeName the name of a specific page or activity, which shoud be popped to
     *     stay on it.
     */
    fun popUntilNamed(routeName: String) {
        checkIsInitialized()
        navigationDelegate.popUntilNamed(routeName)
    }

    /**
     *
     * Pops all the pages until meets root navigator.
     */
    fun popAll() {
        // No initialization check; before init the lateinit delegate throws
        // UninitializedPropertyAccessException.
        navigationDelegate.popAll()
    }

    /**
     * Exit the whole flutter activity stack and finish self.
     */
    fun popToRootNavigatorActivity() {
        navigationDelegate.popToRootNavigatorActivity()
    }

    private object Holder {
        val instance = AstronomiaNavigator()
    }

    companion object {
        /**
         * Lazy process-wide singleton, so its ActivityStack and route interceptors are shared by
         * every caller.
         */
        fun getInstance(): AstronomiaNavigator = Holder.instance
    }
}
