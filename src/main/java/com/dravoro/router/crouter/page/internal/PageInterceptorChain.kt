/*
 * Runs page interceptors one at a time, with each one deciding through its callback whether the
 * request goes on. Calling next on the last interceptor calls the outer callback's next, and
 * calling complete at any point skips the remaining interceptors.
 */
package com.dravoro.router.crouter.page.internal

import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.crouter.page.IPageInterceptor
import com.dravoro.router.crouter.page.IPageInterceptorCallback

class PageInterceptorChain (
    private val next: Int,
    private val interceptors: List<IPageInterceptor>
): IPageInterceptor {

    override fun intercept(routerRequest: RouterRequest, parseResult: ParseResult.Complete, pageInterceptorCallback: IPageInterceptorCallback) {
        // The list must not be empty, because an empty list makes index 0 throw.
        interceptors[next].intercept(routerRequest,parseResult, object:IPageInterceptorCallback{
            override fun next() {
                // With two interceptors, A calling next starts a new chain at index 1 (B), and B
                // calling next reaches the outer callback.
                if(next+1 < interceptors.size){
                    PageInterceptorChain(next+1, interceptors).intercept(routerRequest, parseResult, pageInterceptorCallback)
                }else{
                    pageInterceptorCallback.next()
                }
            }

            override fun complete() {
                // The outer complete is called without running any later interceptor.
                pageInterceptorCallback.complete()
            }

        })
    }
}
