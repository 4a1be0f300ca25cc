/*
 * Interceptor contract: handle a request, then call next() to go on or complete() to stop.
 */
package com.dravoro.router.parsetree

import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest

/**
 * 路由拦截器
 */
interface IRouterInterceptor {
    fun intercept(routerRequest: RouterRequest, routerCallback: IRouterCallback)
}
