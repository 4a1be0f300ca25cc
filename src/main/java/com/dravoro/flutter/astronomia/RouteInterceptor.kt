/*
 * Lets native code claim a route, given an activity context and the route's settings.
 */
package com.dravoro.flutter.astronomia

import android.content.Context

// 返回 true 表示该路由已被拦截处理
interface RouteInterceptor {

    fun intercept(activityContext: Context, routeSettings: RouteSettings): Boolean

}
