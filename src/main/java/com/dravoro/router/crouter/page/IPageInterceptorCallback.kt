package com.dravoro.router.crouter.page

/**
 * Answer of an [IPageInterceptor]: [next] hands the page to the following interceptor, [complete]
 * ends the chain.
 */
interface IPageInterceptorCallback {
    fun next()

    fun complete()
}
