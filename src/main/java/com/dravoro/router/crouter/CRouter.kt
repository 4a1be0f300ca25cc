/*
 * Keeps two process-wide registries, one from service urls to IRouterService handlers and one from
 * page urls to PageInfo. The register functions fill them and clearRouterPageAndService empties
 * both together. call hands merged parameters to a registered service. open sends Flutter urls
 * straight to a dispatcher, while other urls need a registered PageInfo and first pass through
 * that page's interceptors.
 */
package com.dravoro.router.crouter

import android.app.Activity
import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.crouter.dispatcher.RouterDispatcherFactory
import com.dravoro.router.crouter.page.IPageInterceptor
import com.dravoro.router.crouter.page.IPageInterceptorCallback
import com.dravoro.router.crouter.page.internal.PageInfo
import com.dravoro.router.crouter.page.internal.PageInterceptorChain
import com.dravoro.router.crouter.service.IRouterService
import com.dravoro.router.crouter.service.IRouterServiceCallback
import com.dravoro.router.exception.CableException
import com.dravoro.router.util.basePathUrl
import com.dravoro.router.util.isFlutterPage
import com.dravoro.router.util.isRelease
import com.dravoro.router.util.logger
import com.dravoro.router.util.queryParams

internal class CRouter {

    internal companion object {
        val SUPPORTED_INNER_ROUTER = hashSetOf(
            "dravoro-native",
            "dravoro-flutter",
            "dravoro-h5"
        )

        /**
         * Both maps are keyed by the basePathUrl() result of the registered url.
         */
        private val serviceMap = mutableMapOf<String, IRouterService>()
        private val pageMap = mutableMapOf<String, PageInfo>()

        internal fun call(
            serviceUrl: String,
            serviceCallback: IRouterServiceCallback? = null
        ) {
            call(
                serviceUrl,
                mutableMapOf(),
                serviceCallback
            )
        }

        internal fun call(
            serviceUrl: String,
            params: Map<String, Any>,
            serviceCallback: IRouterServiceCallback? = null
        ) {
            // params are merged into the url's query params; params win on a shared key
            val mergedParams = serviceUrl.queryParams().apply {
                putAll(params)
            }

            val service = serviceMap[serviceUrl.basePathUrl()]
            // With no service under the key, only a debug log is written and serviceCallback is
            // never invoked, so a caller waiting on it gets no reply.
            if (service == null) {
                Cable.get().logger().d("Cable", "CRouter.call    ---->   serviceUrl:${serviceUrl} 没找到匹配的service类")
            }
            service?.deal(mergedParams, serviceCallback)
        }

        @JvmStatic
        fun registerService(serviceUrl: String, service: IRouterService) {
            val basePathUrl = serviceUrl.basePathUrl()
            // A second registration under the same key throws rather than replacing the first,
            // here and in registerPage.
            if (serviceMap[basePathUrl] != null) {
                throw IllegalArgumentException("已注册serviceUrl对应的服务！serviceUrl: $serviceUrl")
            }
            serviceMap[basePathUrl] = service
        }

        @JvmStatic
        fun registerPage(pageUrl: String, pageInfo: PageInfo) {
            val basePathUrl = pageUrl.basePathUrl()
            if (pageMap[basePathUrl] != null) {
                throw IllegalArgumentException("已注册pageUrl对应页面路由！pageUrl: $pageUrl")
            }
            pageMap[basePathUrl] = pageInfo
        }

        @JvmStatic
        fun <T: Activity> registerPage(pageUrl: String, pageClass: Class<T>, vararg interceptors: IPageInterceptor) {
            // The interceptors are copied into the array PageInfo keeps, and the chain later
            // starts at index 0 of this list.
            val pageInfo = PageInfo(pageClass, arrayOf(*interceptors))
            registerPage(pageUrl, pageInfo)
        }

        internal fun open(
            routerRequest: RouterRequest,
            parseResult: ParseResult.Complete,
            pageOpenCallback: (ParseResult) -> Unit
        ) {
            // Flutter pages skip the pageMap lookup and are dispatched with a null PageInfo, so
            // they need no registerPage call.
            if (Uri.parse(parseResult.innerUrl).isFlutterPage()) {
                RouterDispatcherFactory.obtain(parseResult).dispatch(routerRequest, parseResult, null)
            } else {
                // Unlike registration, this lookup uses innerUrl as is, without basePathUrl(), so
                // it finds an entry only when innerUrl equals a stored key.
                val pageInfo = pageMap[parseResult.innerUrl]
                if (null == pageInfo) {
                    // NotFound is reported first. Non-release builds then throw out of open, while
                    // release builds upload the error and return early, so the final callback with
                    // parseResult is never reached.
                    pageOpenCallback.invoke(ParseResult.NotFound)
                    Cable.get().logger().w("Cable", "没找到${parseResult.innerUrl}路由对应的页面！")
                    if (!Cable.get().isRelease()) {
                        throw IllegalArgumentException("没找到${parseResult.innerUrl}路由对应的页面！")
                    }
                    val cableException = CableException()
                    cableException.extraMessage["innerUrl"] = parseResult.innerUrl
                    Cable.get().logger().upload(cableException)
                    return
                } else {
                    if (pageInfo.pageInterceptors.isNotEmpty()) {
                        // The flag is set while interceptors run, and both callback paths clear it
                        // before dispatching.
                        parseResult.propertiesEditableFlag = true
                        PageInterceptorChain(0, pageInfo.pageInterceptors.asList()).intercept(
                            routerRequest,
                            parseResult,
                            object : IPageInterceptorCallback {
                                override fun next() {
                                    parseResult.propertiesEditableFlag = false
                                    RouterDispatcherFactory.obtain(parseResult).dispatch(routerRequest, parseResult, pageInfo)
                                }
                                override fun complete() {
                                    parseResult.propertiesEditableFlag = false
                                    RouterDispatcherFactory.obtain(parseResult).dispatch(routerRequest, parseResult, pageInfo)
                                }
                            }
                        )
                    } else {
                        RouterDispatcherFactory.obtain(parseResult).dispatch(routerRequest, parseResult, pageInfo)
                    }
                }
            }
            // This runs as soon as intercept returns, so if an interceptor calls back later, this
            // report comes before the actual dispatch.
            pageOpenCallback.invoke(parseResult)
        }

        /**
         * Checks the exact key with no basePathUrl() reduction, the same way open does.
         */
        fun checkInnerRouterExist(innerRouterUrl: String): Boolean {
            return pageMap[innerRouterUrl] != null
        }

        fun clearRouterPageAndService() {
            pageMap.clear()
            serviceMap.clear()
        }
    }
}
