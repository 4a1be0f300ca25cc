/*
 * Parser that completes every request with the configured inner web-view route. It passes the
 * request's originalPageUrl under the "url" key, so the whole page address goes to that route.
 */
package com.dravoro.router.parsetree.internal.config

import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.IRouterParser

class FallbackWebViewParser : IRouterParser {

    override fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        routerCallback.complete(
            ParseResult.Complete(
                Cable.get().cableConfiguration.innerWebViewRouter(),
                mutableMapOf<String, Any>("url" to routerRequest.originalPageUrl)
            )
        )
    }

}
