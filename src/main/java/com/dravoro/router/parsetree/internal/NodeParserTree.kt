/*
 * Builds and runs a tree of parser nodes that routes URL requests, rooted at a fixed root with
 * "dravoro" and "https" scheme nodes and one path node per supported host under "https". Callers
 * first queue node URLs with registerNode, which only stores each URL with its callback.
 * initBizNodes then turns each queued URL into a node, hangs it under a parent worked out from its
 * own URL, and hands the node to the callback. parse passes each request to the root, and
 * removeAllRegisteredNode rebuilds the bare tree and empties the queue.
 */
package com.dravoro.router.parsetree.internal

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest
import com.dravoro.router.exception.CableException
import com.dravoro.router.parsetree.INodeRegisterCallback
import com.dravoro.router.parsetree.IParserTreeOperation
import com.dravoro.router.parsetree.IRouterInterceptor
import com.dravoro.router.parsetree.ParserNode
import com.dravoro.router.parsetree.internal.config.OneLinkRouterInterceptor
import com.dravoro.router.parsetree.internal.config.OpaqueUriInterceptor
import com.dravoro.router.parsetree.internal.config.RootNodeDefaultParser
import com.dravoro.router.parsetree.internal.config.WebLanguageDropInterceptor
import com.dravoro.router.parsetree.internal.node.ParserNodeHost
import com.dravoro.router.parsetree.internal.node.ParserNodePath
import com.dravoro.router.parsetree.internal.node.ParserNodeRoot
import com.dravoro.router.parsetree.internal.node.ParserNodeSchema
import com.dravoro.router.util.basePathUrl
import com.dravoro.router.util.isRelease
import com.dravoro.router.util.logger
import com.dravoro.router.util.replaceHttpToHttps
import com.dravoro.router.util.transferToNodePath

class NodeParserTree(private val supportHosts: List<String>): IParserTreeOperation {
    private val unRegistrableParentNodePaths: List<String> =
        (supportDeepLinkScheme
                .filterNot { it == "dravoro"}
                .map { scheme -> supportHosts.map { host -> "$scheme://$host" } }
                .flatten() + "dravoro" + ROOT_NODE_NAME)

    /**
     * var because removeAllRegisteredNode swaps in a fresh root.
     */
    private var root: ParserNodeRoot = ParserNodeRoot(ROOT_NODE_NAME)

    private val registerNodeUrl2CallbackMap =
        sortedMapOf<String, INodeRegisterCallback>(Comparator<String?> { o1, o2 -> o1?.compareTo(o2 ?: "", false) ?: 0 })

    init {
        initRoot()
    }

    /**
     * Builds the fixed skeleton that every other node hangs under; the hosts under "https" are
     * path nodes, and they become the parents that single-segment https URLs look up.
     */
    private fun initRoot() {
        root.registerInterceptor(OpaqueUriInterceptor(), Int.MAX_VALUE)
        root.defaultParser = RootNodeDefaultParser()
        root.registerChildNode(ParserNodeSchema("dravoro"))
        // https 节点下为每个支持的 host 预先建立 path 节点
        val httpsSchemaNode = ParserNodeSchema("https")
        httpsSchemaNode.registerInterceptor(OneLinkRouterInterceptor(), Int.MAX_VALUE)
        httpsSchemaNode.registerInterceptor(WebLanguageDropInterceptor(), Int.MAX_VALUE)
        root.registerChildNode(httpsSchemaNode)
        supportHosts.forEach { host ->
            httpsSchemaNode.registerChildNode(ParserNodePath(host))
        }
    }

    fun initBizNodes(registrableRootNodeNames: Set<String>) {
        registerNodeUrl2CallbackMap.forEach { (nodeUrl, registerCallback) ->
            val uriWithAssetSchemaDef = Uri.parse(nodeUrl)
            val (nodeName: String, parentNodeUrl: String, node: ParserNode) = if (uriWithAssetSchemaDef.pathSegments.size > 1) {
                //针对如klook://calendar/calendar/pickDate的形式，为pickDate生成path节点，并寻找父节点calender。
                //默认host节点已经存在，否则不让注册(找不到父节点)。
                val nodeName = uriWithAssetSchemaDef.lastPathSegment ?: ""
                val parentNodeUrl = uriWithAssetSchemaDef.buildUpon()
                    .path(
                        uriWithAssetSchemaDef.pathSegments.dropLast(1).joinToString(separator = "/")
                    )
                    .build().toString()
                Triple(nodeName, parentNodeUrl, ParserNodePath(nodeName))
            } else if(uriWithAssetSchemaDef.pathSegments.size == 1) {
                val nodeName = uriWithAssetSchemaDef.pathSegments[0]
                val parentNodeUrl = "${uriWithAssetSchemaDef.scheme}://${uriWithAssetSchemaDef.host}"
                val node = ParserNodePath(nodeName)
                //只允许:
                //1.直接注册在root节点下的子节点，即"dravoro://Service-Util"这类形式。
                //2.且父节点在白名单中
                assertParentRegistrable(parentNodeUrl, nodeName, registrableRootNodeNames)
                Triple(nodeName, parentNodeUrl, node)
            } else {
                val nodeName = uriWithAssetSchemaDef.host ?: ""
                // A host-only URL hangs under its scheme node. Under "dravoro" it needs the
                // whitelist; under "https" it does not.
                val parentNodeUrl = uriWithAssetSchemaDef.scheme ?: ""
                val node = ParserNodeHost(nodeName)
                assertParentRegistrable(parentNodeUrl, nodeName, registrableRootNodeNames)
                Triple(nodeName, parentNodeUrl, node)
            }

            // If the parent was never built, for example because its URL was never registered, the
            // lookup gives null and the code below throws.
            val parentNode = root.findNode(parentNodeUrl.transferToNodePath())

            if (parentNode == null) {
                throw IllegalArgumentException(
                    "注册的nodePath找不到父节点! nodePath:$nodeUrl parentNodeUrl:$parentNodeUrl"
                )
            } else {
                Cable.get().logger().d("Cable", "开始初始化节点，nodeName：$nodeName parentNodeUrl：$parentNodeUrl")
                parentNode.registerChildNode(node)
                // The callback gets the node only after it is attached to the tree.
                registerCallback.registered(node)
            }
        }
    }

    /**
     * Validates and queues only, and the node is built later by initBizNodes. The key is the
     * string form after basePathUrl and replaceHttpToHttps, so two inputs that reduce to the same
     * string count as duplicates.
     */
    override fun registerNode(nodeUrl: String, registerCallback: INodeRegisterCallback) {
        val uriWithAssetSchemaDef = Uri.parse(nodeUrl.basePathUrl()).replaceHttpToHttps()
        //校验注册的node：需要存在可用的scheme和host
        if (uriWithAssetSchemaDef.scheme.isNullOrEmpty() || uriWithAssetSchemaDef.host.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "注册的nodePath格式不合法，需存在schema和host! nodePath:$nodeUrl"
            )
        }
        val urlString = uriWithAssetSchemaDef.toString()
        if (registerNodeUrl2CallbackMap.containsKey(urlString)) {
            throw IllegalArgumentException(
                "存在注册重复节点！！当前注册nodePath: $nodeUrl，已存在nodePath：$urlString"
            )
        }

        registerNodeUrl2CallbackMap[urlString] = registerCallback
    }

    /**
     * In release builds any exception from dispatch is logged, uploaded as a CableException and
     * swallowed, so the caller sees no error; in other builds it is logged and rethrown.
     */
    override fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        try {
            root.dispatchRouter(routerRequest, routerCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            Cable.get().logger().w(
                "Cable",
                "解析树解析异常，routerRequest: $routerRequest exception: $e"
            )
            if (Cable.get().isRelease()) {
                val cableException = CableException()
                cableException.extraMessage["message"] = "解析树解析异常，routerRequest：$routerRequest"
                Cable.get().logger().upload(cableException)
            } else {
                throw e
            }
        }
    }

    /**
     * nodePath goes to findNode as given, without the transferToNodePath step used in
     * initBizNodes, and an unknown path only logs a warning.
     */
    override fun registerInterceptorForNode(nodePath: String, interceptor: IRouterInterceptor, priority: Int) {
        val targetNode = root.findNode(nodePath)
        if (targetNode == null) {
            Cable.get().logger().w("Cable", "未找到${nodePath}对应的节点!")
        } else {
            targetNode.registerInterceptor(interceptor, priority)
        }
    }

    /**
     * Nodes from initBizNodes and interceptors added through registerInterceptorForNode lived on
     * the old root and are dropped. Because the queue is cleared too, registerNode must be called
     * again before initBizNodes.
     */
    fun removeAllRegisteredNode() {
        // The new root gets the same children, interceptors and default parser set up in init.
        root = ParserNodeRoot(ROOT_NODE_NAME)
        initRoot()
        registerNodeUrl2CallbackMap.clear()
    }

    /**
     * Throws only when both conditions hold. Example: under the parent "dravoro", the name
     * "Service-Util" passes only if the whitelist contains "Service-Util".
     */
    private fun assertParentRegistrable(
        parentNodeUrl: String,
        nodeName: String,
        registrableRootNodeNames: Set<String>
    ) {
        if (unRegistrableParentNodePaths.contains(parentNodeUrl)
            && !registrableRootNodeNames.contains(nodeName)
        ) {
            throw IllegalArgumentException(
                "注册的nodeName:$nodeName，不在白名单中！" +
                        "白名单：$registrableRootNodeNames，如需添加，请联系<Dana>"
            )
        }
    }

    companion object {
        const val ROOT_NODE_NAME = "root";
        /**
         * Used to build unRegistrableParentNodePaths, where "dravoro" is left out of the host
         * pairing and added once as a bare scheme.
         */
        internal val supportDeepLinkScheme = hashSetOf("dravoro", "http", "https")
    }
}
