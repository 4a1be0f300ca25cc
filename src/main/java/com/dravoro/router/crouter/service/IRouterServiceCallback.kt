package com.dravoro.router.crouter.service

/**
 * @description：处理后的回调。
 * 不对参数进行约束，满足多个 IRouterService实现，具体的转化由具体
 * 的实现决定
 */
interface IRouterServiceCallback {

    /**
     * The value type is left open, and each service decides what it passes.
     */
    fun callback(value: Any)
}
