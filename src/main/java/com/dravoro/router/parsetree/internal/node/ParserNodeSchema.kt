/*
 * Parse-tree node that routes on the host of relativeNodePath. If a child has the host's name,
 * filterStringAfter cuts the host off and that child receives the request. With no host or no such
 * child, the request goes to doParse. On the way back up, it sets its own name as the URI scheme
 * before the parent's default parser runs.
 */
package com.dravoro.router.parsetree.internal.node

import android.net.Uri
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.ParserNode
import com.dravoro.router.util.filterStringAfter

class ParserNodeSchema(name: String) : ParserNode(name) {

    override fun dispatchToChild(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        val host = Uri.parse(routerRequest.relativeNodePath).host
        // "//shop/detail" has the host "shop", while "/detail" has no host and is parsed here.
        if (host.isNullOrEmpty()) {
            doParse(routerRequest, routerCallback)
        } else {
            val childParserNode = findChildren(host)
            if (childParserNode == null) {
                doParse(routerRequest, routerCallback)
            } else {
                routerRequest.relativeNodePath =
                    routerRequest.relativeNodePath.filterStringAfter(host)
                childParserNode.dispatchRouter(routerRequest, routerCallback)
            }
        }
    }

    override fun dispatchToParentDefaultParser(
        routerRequest: RouterRequest,
        routerCallback: IRouterCallback
    ) {
        if (parentNode == null) {
            // With no parent, no default parser exists above this node, so the chain moves on with
            // next().
            routerCallback.next()
        } else {
            parentNode?.run {
                routerRequest.runWithLockPath { lockedRequest ->
                    lockedRequest.relativeNodePath = Uri.parse(lockedRequest.relativeNodePath).buildUpon()
                        .scheme(this@ParserNodeSchema.name).toString()
                }
                defaultParser.parse(routerRequest, routerCallback)
            }
        }
    }

}
