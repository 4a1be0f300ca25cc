package com.dravoro.router.parsetree

import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest

/**
 * 路由解析树相关操作
 */
interface IParserTreeOperation {
    /**
     * 注册节点
     */
    fun registerNode(nodeUrl: String, registerCallback: INodeRegisterCallback)

    /**
     * 为指定节点注册拦截器
     */
    fun registerInterceptorForNode(nodePath: String, interceptor: IRouterInterceptor, priority: Int = 0)

    /**
     * 对路由解析
     */
    fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback)
}
