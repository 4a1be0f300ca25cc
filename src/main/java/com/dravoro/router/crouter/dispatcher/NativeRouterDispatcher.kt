/*
 * Opens native and H5 pages, usually by starting the registered Activity class. For H5 pages whose
 * host falls outside a configured whitelist, the url goes to an external ACTION_VIEW handler
 * instead. When the context is not an Activity, the new-task flag is added on both paths.
 */
package com.dravoro.router.crouter.dispatcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.dravoro.router.Cable
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.crouter.page.PageStartParams
import com.dravoro.router.crouter.page.internal.PageInfo
import com.dravoro.router.exception.CableException
import com.dravoro.router.util.isH5Page
import com.dravoro.router.util.isNativePage
import com.dravoro.router.util.isRelease
import com.dravoro.router.util.logger

internal class NativeRouterDispatcher : IRouterDispatcher {

    override fun dispatch(
        routerRequest: RouterRequest,
        parseResult: ParseResult.Complete,
        pageInfo: PageInfo?
    ) {
        // Urls that are neither native nor H5 are dropped with no log or callback.
        if (Uri.parse(parseResult.innerUrl).isNativePage()) {
            dispatchNative(routerRequest, parseResult, pageInfo)
        } else if (Uri.parse(parseResult.innerUrl).isH5Page()) {
            dispatchH5(routerRequest, parseResult, pageInfo)
        }
    }

    private fun startByFragment() {

    }

    private fun dispatchNative(
        routerRequest: RouterRequest,
        parseResult: ParseResult.Complete,
        pageInfo: PageInfo?
    ) {
        // Without a registered PageInfo there is no class to start, so the request is dropped
        // silently.
        if (null == pageInfo) {
            return
        }
        val intent = Intent(routerRequest.context, pageInfo.pageClass).apply {
            flags = routerRequest.intentFlags
            // putAll writes into the request's own extraParams map, and parsed params override it
            // on shared keys. A copy of the result goes into the intent under router_start_params.
            val extraParams = routerRequest.extraParams.apply {
                putAll(parseResult.params)
            }
            putExtra("router_start_params", PageStartParams(extraParams.toMutableMap()))
            putExtras(routerRequest.extraBundle)

            // Called after flags is assigned, because that assignment would otherwise overwrite
            // the added new-task flag.
            checkAddIntentNewTaskFlag(routerRequest.context)
        }
        routerRequest.fragment?.let {
            // A fragment takes priority over the context. A missing requestCode becomes -1, which
            // Android treats as not wanting a result.
            it.startActivityForResult(intent, routerRequest.requestCode?:-1, routerRequest.activityOptions?.toBundle())
        }?:run {
            if (routerRequest.context is Activity) {
                ActivityCompat.startActivityForResult(routerRequest.context, intent, routerRequest.requestCode?:-1, routerRequest.activityOptions?.toBundle())
            } else {
                ActivityCompat.startActivity(routerRequest.context, intent, routerRequest.activityOptions?.toBundle())
            }
        }
        // The transition is overridden only when the context is an Activity and at least one
        // animation differs from DEFAULT_ANIMATION.
        if (routerRequest.context is Activity && (RouterRequest.DEFAULT_ANIMATION != routerRequest.enterAnim || RouterRequest.DEFAULT_ANIMATION != routerRequest.exitAnim)) {
            (routerRequest.context as Activity).overridePendingTransition(routerRequest.enterAnim, routerRequest.exitAnim)
        }
    }

    private fun dispatchH5(
        routerRequest: RouterRequest,
        parseResult: ParseResult.Complete,
        pageInfo: PageInfo?
    ) {
        val pageUrl = parseResult.params["url"]
        // The url param must be a String. Otherwise non-release builds throw, while release builds
        // upload the error and open nothing.
        if (pageUrl == null || pageUrl !is String) {
            Cable.get().logger().w("Cable", "网页url不合法！parseResult:${parseResult}")
            if (!Cable.get().isRelease()) {
                throw IllegalArgumentException("网页url不合法！parseResult:${parseResult}")
            }
            CableException().apply {
                extraMessage["cause"] = "网页url不合法！parseResult:${parseResult}"
            }.also { cableException ->
                Cable.get().logger().upload(cableException)
            }
            return
        }
        val webUri = Uri.parse(pageUrl)
        // With a whitelist, only hosts in it open in-app through dispatchNative and all others go
        // to the external handler. With no whitelist, every H5 url opens in-app.
        Cable.get().cableConfiguration.webViewWhiteList?.let {
            if (it.contains(webUri.host)) {
                dispatchNative(routerRequest, parseResult, pageInfo)
            } else {
                openWithExternalWebView(routerRequest, webUri)
            }
        } ?: let {
            dispatchNative(routerRequest, parseResult, pageInfo)
        }
    }

    private fun openWithExternalWebView(
        routerRequest: RouterRequest,
        webUri: Uri
    ) {
        Intent().apply {
            action = Intent.ACTION_VIEW
            data = webUri
            checkAddIntentNewTaskFlag(routerRequest.context)
        }.also { intent ->
            routerRequest.context.startActivity(intent)
            Cable.get().logger().d(
                "Cable",
                "使用外部浏览器打开！内部浏览器打开host白名单:${Cable.get().cableConfiguration.webViewWhiteList}"
            )
        }
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context.
     */
    private fun Intent.checkAddIntentNewTaskFlag(context: Context) {
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

}
