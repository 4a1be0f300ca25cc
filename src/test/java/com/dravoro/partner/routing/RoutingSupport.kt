package com.dravoro.partner.routing

import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.CustomFlutterActivity
import io.flutter.embedding.engine.dart.DartExecutor

/** Small helpers of the routing tests: the Dart side of the astronomia channel. */
internal const val ROUTE = "astronomia"

internal fun dart(): DartExecutor = AppTestSupport.engine().dartExecutor

/** The root Flutter host as the launcher opens it, with Dart's first route "/" shown in it. */
internal fun flutterHost(): CustomFlutterActivity {
    val host = AppTestSupport.startFlutterHost().get()
    dart().callFromDart(ROUTE, "didPush", hashMapOf("routeName" to "/", "isFirstRoute" to true))
    return host
}

/** Dart asks native whether it takes a route it is about to push. */
internal fun intercept(routeName: String, arguments: HashMap<String, Any?>): DartExecutor.Reply =
    dart().callFromDart(ROUTE, "intercept", hashMapOf("routeName" to routeName, "arguments" to arguments))

/** The arguments of the last route native pushed to Dart. */
internal fun lastPush(): Map<*, *> {
    val push = dart().getLastNativeInvocation(ROUTE)!!
    check(push.method == "pushFromNative") { "last call to Dart: $push" }
    return push.arguments as Map<*, *>
}
