/*
 * Node of the routing parse tree. A request enters through dispatchRouter, runs through this
 * node's interceptors in list order, and then goes to the subclass's dispatchToChild. doParse runs
 * the node's parsers in list order. If none completes, the request goes to defaultParser. The
 * built-in default forwards to dispatchToParentDefaultParser, so an unhandled request moves up
 * toward the root. The request's propertiesEditableFlag is true while dispatching and false while
 * parsing. findNode walks the children by path segment.
 */
package com.dravoro.router.parsetree

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.parsetree.internal.PriorityList
import com.dravoro.router.util.logger

abstract class ParserNode {

    val name: String

    /**
     * Set only by registerChildNode, which is the only place this node is attached to a parent.
     */
    var parentNode: ParserNode? = null
        internal set
    private val children = mutableListOf<ParserNode>()

    /**
     * Both chains read these lists from index 0 upward. The Boolean returned by addElement is
     * passed back unchanged by the register methods.
     */
    private val parsers = PriorityList<IRouterParser>()

    private val interceptors = PriorityList<IRouterInterceptor>()

    /**
     * Can be replaced. The built-in DefaultParser never returns a result itself; it always
     * escalates to the parent.
     */
    var defaultParser: IRouterParser = DefaultParser()

    constructor(name: String) {
        this.name = name
    }

    fun registerInterceptor(interceptor: IRouterInterceptor, priority: Int = 0): Boolean {
        return this.interceptors.addElement(interceptor, priority)
    }

    fun registerParser(priority: Int = 0, parser: IRouterParser): Boolean {
        return this.parsers.addElement(parser, priority)
    }

    /**
     * Duplicates are not checked. If two children share a name, findChildren returns the first one
     * added.
     */
    internal fun registerChildNode(parserNode: ParserNode) {
        parserNode.parentNode = this
        children.add(parserNode)
    }

    /**
     * 执行解析逻辑
     */
    protected fun doParse(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        Cable.get().logger().d("Cable", "doParse()  -----> 执行 $name 节点解析器逻辑，routerRequest: $routerRequest")
        // Cleared before the parsers run. dispatchRouter sets it back to true before the
        // interceptors run.
        routerRequest.propertiesEditableFlag = false
        // Needed because ParserChain reads parsers[0] directly, which would throw on an empty
        // list.
        if (parsers.size > 0) {
            ParserChain(0, parsers).parse(routerRequest, object : IRouterCallback {
                override fun next() {
                    Cable.get().logger().d("Cable", "end --- 执行 $name 节点解析器逻辑，routerRequest: ${routerRequest.toString()}")
                    // 当前节点解析器未找到处理器，级联之
                    tryDefaultParser(routerRequest, routerCallback)
                }

                override fun complete(parseResult: ParseResult) {
                    Cable.get().logger().d("Cable", "end --- 执行 $name 节点解析器逻辑，complete()----> parseResult: $parseResult")
                    // 当前节点解析器完成了解析，向调用处返回结果
                    routerCallback.complete(parseResult)
                }
            })
        } else {
            tryDefaultParser(routerRequest, routerCallback)
        }
    }

    /**
     * If the default parser calls next(), the request goes to the parent's default-parser path. A
     * complete() from it goes straight back to the caller.
     */
    private fun tryDefaultParser(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        Cable.get().logger().d("Cable", "tryDefaultParser()  -----> 执行 $name 默认解析器，routerRequest: $routerRequest")
        defaultParser.parse(routerRequest, object : IRouterCallback {
            override fun next() {
                Cable.get().logger().d("Cable", "执行 $name 父节点默认解析器，routerRequest: ${routerRequest.toString()}")
                // 执行父节点的默认解析器
                dispatchToParentDefaultParser(routerRequest, routerCallback)
            }

            override fun complete(parseResult: ParseResult) {
                routerCallback.complete(parseResult)
            }
        })
    }

    /**
     * 分发路由
     */
    internal fun dispatchRouter(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        Cable.get().logger().d("Cable", "dispatchRouter() -----> $name 节点分发路由，routerRequest: $routerRequest")
        routerRequest.propertiesEditableFlag = true
        // Same guard as in doParse: InterceptorChain indexes interceptors[0] without checking the
        // list size.
        if (interceptors.size > 0) {
            Cable.get().logger().d("Cable", "start --- 执行${name} 节点拦截器逻辑，routerRequest: $routerRequest")
            InterceptorChain(0, interceptors).intercept(routerRequest, object : IRouterCallback {
                override fun next() {
                    Cable.get().logger().d("Cable", "end --- 执行 $name 节点拦截器逻辑，routerRequest: ${routerRequest.toString()}")
                    // 拦截器全部执行完毕，将routerRequest对象交给子节点分发
                    dispatchToChild(routerRequest, routerCallback)
                }

                override fun complete(parseResult: ParseResult) {
                    Cable.get().logger().d("Cable", "end --- 执行 $name 节点拦截器逻辑，complete()----> parseResult: $parseResult")
                    // 不需要继续进行路由分发了，向上回调结果
                    routerCallback.complete(parseResult)
                }
            })
        } else {
            Cable.get().logger().d("Cable", "$name 节点无拦截器逻辑")
            dispatchToChild(routerRequest, routerCallback)
        }
    }

    abstract fun dispatchToParentDefaultParser(routerRequest: RouterRequest, routerCallback: IRouterCallback)

    abstract fun dispatchToChild(routerRequest: RouterRequest, routerCallback: IRouterCallback)

    /**
     * Segment-by-segment lookup. For "a/b/c" the segments are [a, b, c]. The child "a" is found,
     * and the call recurses with substring(2) = "b/c", then with "c", which returns child c. A
     * path with no segments returns this node. A missing child at any level gives null.
     */
    internal fun findNode(nodePath: String): ParserNode? {
        val uri = Uri.parse(nodePath)
        if (uri.pathSegments.size == 0) {
            return this
        }
        val firstNodePath = uri.pathSegments[0]
        val childrenNode = findChildren(firstNodePath)
        // Runs only when the child exists and returns from findNode directly. A null child falls
        // through to return null.
        childrenNode?.run {
            if (uri.pathSegments.size > 1) {
                return childrenNode.findNode(nodePath.substring(firstNodePath.length + 1, nodePath.length))
            } else {
                return childrenNode
            }
        }
        return null
    }

    protected fun findChildren(childrenName: String): ParserNode? {
        return this.children.find {
            // "http" is mapped to "https", so both schemes resolve to the same child node.
            it.name == if (childrenName == "http") "https" else childrenName
        }
    }

    /**
     * Each link calls the parser at nextIndex. On next(), it builds a new link at nextIndex + 1.
     * With two parsers, index 0 calling next() runs index 1. If index 1 also calls next(), the
     * outer next() is called. A complete() at any link stops the chain and goes straight to the
     * outer callback.
     */
    private class ParserChain(val nextIndex: Int, val parsers: List<IRouterParser>) {

        fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
            parsers[nextIndex].parse(routerRequest, object : IRouterCallback {
                override fun next() {
                    if (nextIndex + 1 < parsers.size) {
                        ParserChain(nextIndex + 1, parsers).parse(routerRequest, routerCallback)
                    } else {
                        // 解析链都找不到，向外级联
                        routerCallback.next()
                    }
                }

                override fun complete(parseResult: ParseResult) {
                    routerCallback.complete(parseResult)
                }
            })
        }
    }

    /**
     * Works the same way as ParserChain, but over interceptors. When the last one calls next(),
     * dispatchRouter goes on to dispatchToChild.
     */
    private class InterceptorChain(val nextIndex: Int, val interceptors: List<IRouterInterceptor>) : IRouterInterceptor {
        override fun intercept(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
            interceptors[nextIndex].intercept(routerRequest, object : IRouterCallback {
                override fun next() {
                    if (nextIndex + 1 < interceptors.size) {
                        InterceptorChain(nextIndex + 1, interceptors).intercept(routerRequest, routerCallback)
                    } else {
                        // 拦截链执行完毕
                        routerCallback.next()
                    }
                }

                override fun complete(parseResult: ParseResult) {
                    // 向调用处回调
                    routerCallback.complete(parseResult)
                }
            })
        }
    }

    /**
     * 主要用于执行内部解析器和外层解析器的关联
     */
    private inner class DefaultParser : IRouterParser {
        /**
         * It never calls its callback. So the next() set up in tryDefaultParser is reached only
         * when a custom defaultParser is installed.
         */
        override fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
            // 一律继续执行父节点默认解析器
            dispatchToParentDefaultParser(routerRequest, routerCallback)
        }
    }
}
