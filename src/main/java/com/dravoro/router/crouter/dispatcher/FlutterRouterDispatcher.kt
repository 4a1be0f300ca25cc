/*
 * Pushes Flutter pages to Cable's Flutter router with innerUrl and the parsed params, ignoring
 * PageInfo. When the page is popped, its result is relayed to the request's
 * flutterPopResultCallback if one is set.
 */
package com.dravoro.router.crouter.dispatcher

import com.dravoro.router.Cable
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.crouter.page.internal.PageInfo
import com.dravoro.router.util.logger

internal class FlutterRouterDispatcher : IRouterDispatcher {
    override fun dispatch(
        routerRequest: RouterRequest,
        parseResult: ParseResult.Complete,
        pageInfo: PageInfo?
    ) {
        Cable.get().flutterRouterDispatcher.pushNamed(parseResult.innerUrl, parseResult.params) { result ->
            routerRequest.flutterPopResultCallback?.invoke(result)
        }
        Cable.get().logger().d("Cable", "打开Flutter页面，parseResult:${parseResult}")
    }
}
