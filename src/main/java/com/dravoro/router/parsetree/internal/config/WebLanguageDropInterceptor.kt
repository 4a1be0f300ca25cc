/*
 * Interceptor that rewrites relativeNodePath by passing its parsed Uri through dropMultiLanguage.
 * It then logs the request and always passes it on with next(), never completing it itself.
 */
package com.dravoro.router.parsetree.internal.config

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.IRouterInterceptor
import com.dravoro.router.util.dropMultiLanguage
import com.dravoro.router.util.logger

class WebLanguageDropInterceptor : IRouterInterceptor {

    override fun intercept(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        val relativeNodePath = Uri.parse(routerRequest.relativeNodePath).dropMultiLanguage().toString()
        // The rewritten path replaces the old one before any later interceptor or node reads it.
        routerRequest.relativeNodePath = relativeNodePath

        Cable.get().logger().d(
            "Cable",
            "多语言剔除拦截器，routerRequest：$routerRequest"
        )
        routerCallback.next()
    }

}
