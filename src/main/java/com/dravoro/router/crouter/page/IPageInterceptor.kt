package com.dravoro.router.crouter.page

import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest

/**
 * @description：页面拦截器
 */
interface IPageInterceptor {

    /**
     * 拦截.
     *
     * @param routerRequest
     * @param parseResult
     * @param pageInterceptorCallback 拦截的回调确保每次请求都有 completeion
     */
    fun intercept(
        routerRequest: RouterRequest,
        parseResult: ParseResult.Complete,
        pageInterceptorCallback: IPageInterceptorCallback
    )

}
