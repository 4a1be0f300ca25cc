/*
 * Interceptor that looks only at http or https links on the host brand.onelink.example. If such a
 * link has an af_dp query parameter, that value replaces relativeNodePath. Every request, matched
 * or not, is logged and passed on with next().
 */
package com.dravoro.router.parsetree.internal.config

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.IRouterInterceptor
import com.dravoro.router.util.logger

class OneLinkRouterInterceptor : IRouterInterceptor {

    override fun intercept(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        val uri = Uri.parse(routerRequest.originalPageUrl)
        if ((uri.scheme == "http" || uri.scheme == "https") && uri.host == "brand.onelink.example")
            // 使用 af_dp 参数中的深链作为解析路径
            uri.getQueryParameter("af_dp")?.also {
                routerRequest.relativeNodePath = it
            }

        Cable.get().logger().d("Cable", "拦截OneLink Url，routerRequest：$routerRequest")

        routerCallback.next()
    }

}
