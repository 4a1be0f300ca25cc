/*
 * Parser contract: answer through next() to pass the request on, or complete() with a result.
 */
package com.dravoro.router.parsetree

import com.dravoro.router.IRouterCallback
import com.dravoro.router.RouterRequest

/**
 * 解析器
 */
fun interface IRouterParser {
    fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback)
}
