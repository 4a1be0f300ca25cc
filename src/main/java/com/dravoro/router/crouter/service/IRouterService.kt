package com.dravoro.router.crouter.service

/**
 * @description：该 Service主要用来处理 除了 startActivity 以外的事件
 */
interface IRouterService {

    /**
     * 处理请求.
     *
     */
    fun deal(params: Map<String, Any>, routerCallback: IRouterServiceCallback?)

}
