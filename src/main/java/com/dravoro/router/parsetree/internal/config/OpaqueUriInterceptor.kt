/*
 * Interceptor that stops requests whose originalPageUrl parses as an opaque URI by completing them
 * with NotFound. It passes every other request on with next().
 */
package com.dravoro.router.parsetree.internal.config

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.IRouterInterceptor
import com.dravoro.router.util.logger

class OpaqueUriInterceptor : IRouterInterceptor {

    override fun intercept(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        if (Uri.parse(routerRequest.originalPageUrl).isOpaque) {
            // 无法处理无层级url
            routerCallback.complete(ParseResult.NotFound)
            Cable.get().logger().d(
                "Cable",
                "暂不支持无层级url，pageUrl：${routerRequest.originalPageUrl}"
            )
        } else {
            routerCallback.next()
        }
    }

}
