package com.dravoro.flutter.astronomia

import io.flutter.embedding.android.AstronomiaFlutterActivity
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import timber.log.Timber

class NavigationDelegate(
    private val routeInterceptor: RouteInterceptor,
    private val navigationStackManager: NavigationStackManager,
    internal val activityStack: ActivityStack,
    internal val launchConfigs: AstronomiaFlutterActivityLaunchConfigs?,
    private val routeChannel: RouteChannel,
    private val flutterEngineWrapper: FlutterEngineWrapper,
) : RouteChannelMethodHandler {
    fun pushFromNative(
        routeName: String,
        arguments: Any?,
        popResultCallback: ((Any?) -> Unit)? = null,
    ) {
        // The callback fires only on success; errors and notImplemented are ignored. With no
        // callback, the channel gets a null result.
        val result: MethodChannel.Result? =
            popResultCallback?.let {
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        popResultCallback(result)
                    }

                    override fun error(
                        errorCode: String?,
                        errorMessage: String?,
                        errorDetails: Any?,
                    ) {}

                    override fun notImplemented() {}
                }
            }

        val topActivity = activityStack.topActivity ?: return

        // Pushes at once if any AstronomiaFlutterActivity exists. Otherwise the push waits until
        // executePendingFlutterUIDisplayAction runs.
        if (activityStack.getActivityStack().any { it is AstronomiaFlutterActivity }) {
            routeChannel.pushFromNative(routeName, arguments, topActivity !is AstronomiaFlutterActivity, result)
        } else {
            flutterEngineWrapper.postOnFlutterUIDisplay {
                routeChannel.pushFromNative(routeName, arguments, topActivity !is AstronomiaFlutterActivity, result)
            }
            Timber.d("Push route: $routeName on flutter ui display.")
        }
        // A native top activity gets a new AstronomiaFlutterActivity to host the pushed route.
        if (topActivity !is AstronomiaFlutterActivity) {
            AstronomiaFlutterActivity.pushOnly(topActivity, launchConfigs)
        }
    }

    fun popUntilNamed(routeName: String) {
        routeChannel.popUntilNamedFromNative(routeName)
    }

    //region RouteChannelMethodHandler
    override fun intercept(
        routeName: String,
        arguments: Any?,
        result: MethodChannel.Result,
    ): Boolean {
        // Refresh the activity stack to ensure the top activity can handle route intercept.
        activityStack.refreshActivityStackAfterFinish()

        // Check the current top activity to see if it wants to intercept this push route message.
        val topActivity = activityStack.topActivity ?: return false
        val pageRouteStack = navigationStackManager.getPageRouteStack()
        val routeSettings =
            RouteSettings(
                routeName = routeName,
                arguments = arguments as? Serializable,
            )

        if (routeInterceptor.intercept(topActivity, routeSettings)) {
            if (topActivity is AstronomiaFlutterActivity) {
                // The top activity intents to intercept the push route message,
                // so not only should not create a new AstronomiaFlutterActivity, but also
                // should not create a new PageRoute in the pageRouteStack.
                val pageRoute = pageRouteStack.last()
                // PageRoute is immutable, so the top entry is replaced with a copy that holds the
                // pending result, and no new route is added.
                pageRouteStack[pageRouteStack.size - 1] =
                    pageRoute.copy(
                        interceptedPopRouteResult = result,
                    )
            } else {
                // A native top activity holds no page route, so the pending result is completed
                // with null.
                result.success(null)
            }
            return true
        } else {
            // A declined intercept completes the caller's result with null so it does not stay
            // pending.
            result?.success(null)
            return false
        }
    }

    override fun didPush(
        routeName: String,
        arguments: Any?,
        isFirstRoute: Boolean,
    ) {
        val pageRouteStack = navigationStackManager.getPageRouteStack()
        val routeSettings =
            RouteSettings(
                routeName = routeName,
                arguments = arguments as? Serializable,
            )
        pageRouteStack.add(
            PageRoute(
                routeSettings = routeSettings,
                isFirstRoute = isFirstRoute,
            ),
        )
    }

    override fun didPop(
        routeName: String,
        arguments: Any?,
        popUntilNamedName: String?,
    ) {
        // Skip this route when the page route stack or the activity stack is already empty,
        // or when the top route is not the popped one.
        val pageRouteStack = NavigationStackManager.instance.getPageRouteStack()

        if (pageRouteStack.isEmpty()) {
            Timber.d("The pageRouteStack is empty, skip this route, routeName: $routeName, arguments: $arguments, popUntilNamedName: $popUntilNamedName")
            return
        }

        val activityStack = activityStack.getActivityStack()
        if (activityStack.isEmpty()) {
            Timber.d("The activityStack is empty, skip this route, routeName: $routeName, arguments: $arguments, popUntilNamedName: $popUntilNamedName")
            return
        }

        val lastPageRoute = pageRouteStack.last()
        val secondToLastPageRoute = pageRouteStack.getOrNull(pageRouteStack.size - 2)

        if (lastPageRoute.routeSettings.routeName != routeName) {
            Timber.d("The top route: $lastPageRoute, is not the same route with routeName: $routeName, arguments: $arguments, popUntilNamedName: $popUntilNamedName")
            return
        }

        // Determine how many activities to pop from the current activity stack.
        var maxPopIndex = -1
        for (i in activityStack.size - 1 downTo 0) {
            if (activityStack[i] is AstronomiaFlutterActivity) {
                maxPopIndex = i
                break
            }
        }
        // In the example above, a first route lowers maxPopIndex to 0, so FlutterA is finished
        // too.
        if (lastPageRoute.isFirstRoute) {
            // If current route is the first route (the initial route of an
            // AstronomiaFlutterActivity), its hosting activity is popped as well.
            maxPopIndex--
        }
        // When popping to the route just below, the walk continues down to the previous
        // AstronomiaFlutterActivity, so native activities in between are finished as well.
        if (popUntilNamedName != null && popUntilNamedName == secondToLastPageRoute?.routeSettings?.routeName) {
            // If popUntilNamedName is not null and it equals to routeName of second
            // last route in pageStack, then we should pop activity stack until last
            // AstronomiaFlutterActivity instance.
            while (maxPopIndex >= 0 && activityStack[maxPopIndex] !is AstronomiaFlutterActivity) {
                maxPopIndex--
            }
        }
        // Finishes every activity above maxPopIndex. maxOf clamps a negative index (no Flutter
        // activity, or a first route at index 0) to the bottom.
        for (i in activityStack.size - 1 downTo maxOf(maxPopIndex + 1, 0)) {
            activityStack[i].finish()
        }
        // Equal values mean nothing was finished, so no refresh is needed.
        if (maxPopIndex != activityStack.size - 1) {
            this.activityStack.refreshActivityStackAfterFinish()
        }

        // The route is removed only after every check passed, so skipped pops leave the stack
        // unchanged.
        pageRouteStack.removeAt(pageRouteStack.size - 1)
    }
    //endregion

    fun popAll() {
        // Walks from top to bottom. The topmost Flutter activity pops to "/" first, then every
        // Flutter activity is finished. Native activities stay.
        val activityStack = activityStack.getActivityStack()
        val pageRouteStack = navigationStackManager.getPageRouteStack()
        // Only the topmost AstronomiaFlutterActivity pops its routes back to the root.
        var hasPoppedUntilRoot = false
        pageRouteStack.clear()
        activityStack.reversed().forEach { activity ->
            if (activity is AstronomiaFlutterActivity) {
                if (!hasPoppedUntilRoot) {
                    hasPoppedUntilRoot = true
                    activity.popUntilNamed("/")
                }

                activity.finish()
            }
        }
    }

    fun popToRootNavigatorActivity() {
        val activityStack = activityStack.getActivityStack()
        val pageRouteStack = navigationStackManager.getPageRouteStack()

        // The first AstronomiaFlutterActivity is kept and popped back to its root route.
        var hasPoppedUntilRoot = false
        // Only "/" routes are kept. Iterating from the bottom keeps the lowest Flutter activity
        // and finishes those above it.
        pageRouteStack.removeAll {
            it.routeSettings.routeName != "/"
        }
        activityStack.forEach { activity ->
            if (activity is AstronomiaFlutterActivity) {
                if (!hasPoppedUntilRoot) {
                    hasPoppedUntilRoot = true
                    activity.popUntilNamed("/")
                } else {
                    activity.finish()
                }
            }
        }
    }
}
