/*
 * Parse-tree node that routes on the first path segment of relativeNodePath. If a child has that
 * name, filterStringAfter cuts the segment under runWithLockPath and the child receives the
 * request. If no segment exists or no child matches, this node parses the request through doParse.
 * On the way back up, it restores its own name as the URI authority before the parent's default
 * parser runs.
 */
package com.dravoro.router.parsetree.internal.node

import android.net.Uri
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.ParserNode
import com.dravoro.router.util.filterStringAfter

class ParserNodeHost(name: String) : ParserNode(name) {

    override fun dispatchToChild(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        val pathSegments = Uri.parse(routerRequest.relativeNodePath).pathSegments
        // A path with no segments, such as "?id=1", leaves nothing to route on, so this node
        // parses it.
        if (pathSegments.isNullOrEmpty()) {
            doParse(routerRequest, routerCallback)
        } else {
            val childName = pathSegments[0]
            val childParserNode = findChildren(childName)
            if (childParserNode == null) {
                doParse(routerRequest, routerCallback)
            } else {
                routerRequest.runWithLockPath {
                    it.relativeNodePath =
                        it.relativeNodePath.filterStringAfter(childName)
                }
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
                // For example, the name "shop" with the path "/detail?id=1" becomes
                // "//shop/detail?id=1".
                routerRequest.runWithLockPath { lockedRequest ->
                    lockedRequest.relativeNodePath = Uri.parse(lockedRequest.relativeNodePath).buildUpon()
                        .authority(this@ParserNodeHost.name).toString()
                }
                defaultParser.parse(routerRequest, routerCallback)
            }
        }
    }

}
