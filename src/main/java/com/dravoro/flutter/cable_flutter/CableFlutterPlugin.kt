/*
 * When attached to an engine, links the Cable router to the Astronomia navigator in both
 * directions. Cable's Flutter dispatcher is set to an object that forwards each pop and push
 * request to the navigator singleton. An interceptor is also added, so the navigator hands Cable
 * any route whose map arguments carry a Cable marker key. Detaching from the engine does nothing.
 */
package com.dravoro.flutter.cable_flutter

import android.content.Context
import com.dravoro.flutter.astronomia.AstronomiaNavigator
import com.dravoro.flutter.astronomia.RouteInterceptor
import com.dravoro.flutter.astronomia.RouteSettings
import com.dravoro.router.Cable
import com.dravoro.router.IFlutterRouterDispatcher
import com.dravoro.router.RouterRequest
import io.flutter.embedding.engine.plugins.FlutterPlugin

class CableFlutterPlugin: FlutterPlugin {
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    Cable
      .get()
      .setFlutterRouterDispatcher(object : IFlutterRouterDispatcher {
        override fun popFlutter(context: Context, result: Any?) {
          AstronomiaNavigator.getInstance().pop(context, result)
        }

        override fun popFlutterAll() {
          AstronomiaNavigator.getInstance().popAll()
        }

        override fun popFlutterToRootNavigatorActivity() {
          AstronomiaNavigator.getInstance().popToRootNavigatorActivity()
        }

        override fun popFlutterUntilNamed(innerRouter: String) {
          AstronomiaNavigator.getInstance().popUntilNamed(innerRouter)
        }

        override fun pushNamed(
          innerRouter: String,
          arguments: Map<String, Any?>,
          popResultCallback: ((Any?) -> Unit)?
        ) {
          AstronomiaNavigator.getInstance().push(innerRouter, arguments, popResultCallback)
        }

      })
    AstronomiaNavigator.getInstance().addRouteInterceptor(object : RouteInterceptor {
          override fun intercept(
            activityContext: Context,
            routeSettings: RouteSettings
          ): Boolean {
            // A route with no arguments, or with arguments that are not a map, returns false and
            // is left to the navigator.
            val paramsObj = routeSettings.arguments ?: return false
            if (paramsObj !is Map<*, *>) return false
            val params = paramsObj as Map<String, Any?>
            // Either marker key claims the route just by being present, whatever its value.
            if (!params.containsKey("isCableInternalRoute") && !params.containsKey("isCableExternalRoute"))
              return false
            val extraParams = params["arguments"]
            // The nested "arguments" value is used when it passes the MutableMap check. Anything
            // else, including null, becomes an empty map.
            val internalParams: MutableMap<String, Any> = (extraParams.takeIf { it is MutableMap<*, *> } as? MutableMap<*, *>)
              ?.let { it as MutableMap<String, Any> } ?: mutableMapOf<String, Any>()
            // Only a literal true opens the route internally. For example,
            // {"isCableInternalRoute": false} and {"isCableExternalRoute": true} both go to
            // openExternal.
            if (params["isCableInternalRoute"] == true) {
              Cable
                .get()
                .openInternal(activityContext, routeSettings.routeName, internalParams)
            } else {
              Cable
                .get()
                .openExternal(RouterRequest.create(activityContext, routeSettings.routeName) {
                  extraParams(internalParams)
                })
            }
            // Returning true tells the navigator that Cable has taken over this route.
            return true
          }
      })
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
  }
}
