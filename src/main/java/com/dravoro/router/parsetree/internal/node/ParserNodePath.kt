/*
 * Parse-tree node that routes on the first path segment of relativeNodePath. If a child has that
 * name, dropFirstPath removes the segment and the child receives the request. With no segment or
 * no matching child, this node parses the request itself. On the way back up, it puts its own name
 * in front of the remaining path and lets the parent's default parser run.
 */
package com.dravoro.router.parsetree.internal.node

import android.net.Uri
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.ParserNode
import com.dravoro.router.util.dropFirstPath

class ParserNodePath(name: String) : ParserNode(name) {

    override fun dispatchToChild(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        val pathSegments = Uri.parse(routerRequest.relativeNodePath).pathSegments
        if (pathSegments.isNullOrEmpty()) {
            doParse(routerRequest, routerCallback)
        } else {
            val childName = pathSegments[0]
            val childParserNode = findChildren(childName)
            if (childParserNode == null) {
                doParse(routerRequest, routerCallback)
            } else {
                routerRequest.runWithLockPath {
                    it.relativeNodePath = it.relativeNodePath.dropFirstPath()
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
                routerRequest.runWithLockPath { lockedRequest ->
                    lockedRequest.relativeNodePath.apply {
                        // For example, the name "detail" with "?id=1" gives "detail?id=1". With
                        // "/x" or with "x" it gives "detail/x", so exactly one slash separates the
                        // name from a following path.
                        lockedRequest.relativeNodePath =
                            if (startsWith("?") || startsWith("/")) {
                                this@ParserNodePath.name + this
                            } else {
                                "${this@ParserNodePath.name}/$this"
                            }
                    }
                }
                defaultParser.parse(routerRequest, routerCallback)
            }
        }
    }

}
