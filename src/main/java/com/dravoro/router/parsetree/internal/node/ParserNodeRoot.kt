/*
 * Top node of the parse tree, which routes on the URI scheme of relativeNodePath. If a child has
 * the scheme's name, filterStringAfter cuts the scheme off under runWithLockPath and that child
 * receives the request. With no scheme or no such child, the request goes to doParse. Each
 * dispatch is logged as a warning.
 */
package com.dravoro.router.parsetree.internal.node

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.ParserNode
import com.dravoro.router.util.filterStringAfter
import com.dravoro.router.util.logger

class ParserNodeRoot(name: String) : ParserNode(name) {

    override fun dispatchToChild(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        Cable.get().logger().w("Cable", "dispatchToChild()  -----> $name 分发给子节点，routerRequest: $routerRequest")

        val scheme = Uri.parse(routerRequest.relativeNodePath).scheme
        if (scheme.isNullOrEmpty()) {
            doParse(routerRequest, routerCallback)
        } else {
            val childParserNode = findChildren(scheme)
            if (childParserNode == null) {
                doParse(routerRequest, routerCallback)
            } else {
                routerRequest.runWithLockPath {
                    it.relativeNodePath =
                        it.relativeNodePath.filterStringAfter(scheme)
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
            routerCallback.next()
        } else {
            // Unlike the other nodes, this node hands the path to its parent unchanged.
            parentNode?.defaultParser?.parse(routerRequest, routerCallback)
        }
    }

}
