/*
 * Host-supplied settings and hooks that Cable reads. supportedHosts decides which hosts the parse
 * tree accepts when it is built in init and clearRoutersAndConfig, and registrableRootNodeNames is
 * passed to initTree. The remaining members cover logging, the release flag, deep links, web and
 * dynamic commands.
 */
package com.dravoro.router

import android.content.Context

import com.dravoro.router.dynamic.command.ICommand

/**
 * @目标 对宿主外部的一些扩展性接口的集中管理
 * 包括异常上报、go Flutter / go Web / 构建版本信息等
 */
interface ICableConfiguration {
    fun isRelease(): Boolean

    fun logger(): ILogger

    /**
     * 扩展的protocol的异常被拦截时回调的方法，供宿主工程处理
     */
    fun goDeepLink(context: Context, url: String, arguments: Map<String, Any>)

    /**
     * web支持多语言的主机名集合
     */
    val webSupportLanguages: HashSet<String>

    /**
     * webView的白名单
     */
    val webViewWhiteList: List<String>

    /**
     * 路由内部跳转到web页面的schema,例如klook-web
     */
    fun innerWebViewRouter(): String

    /**
     * 动态路由的配置
     */
    val dynamicRouterConfiguration: Map<String, List<ICommand>>

    /**
     * 支持的HostNames
     */
    fun supportedHosts(): List<String>

    /**
     * 可注册的根节点集合
     */
    val registrableRootNodeNames: Set<String>

}
