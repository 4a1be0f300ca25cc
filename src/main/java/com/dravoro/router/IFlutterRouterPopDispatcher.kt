package com.dravoro.router

import android.content.Context

/**
 * flutter专用，作为自定义返回键接口，使用场景：分发flutter的返回事件到使用flutter的页面
 */
interface IFlutterRouterPopDispatcher {

    /**
     * 父Activity返回，常用于flutterBoostFragment发起的返回
     */
    fun popFlutterToRootNavigatorActivity()

    /**
     * 退出flutter页面
     *
     * @param result 返回值
     */
    fun popFlutter(context: Context, result: Any? = null)

    /**
     * 退出所有flutter页面
     */
    fun popFlutterAll()

    /**
     * 返回栈至 FlutterBoost 指定的路由被激活时为止。
     */
    fun popFlutterUntilNamed(innerRouter: String)
}
