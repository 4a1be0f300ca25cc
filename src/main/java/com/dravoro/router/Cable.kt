/*
 * Cable is the app-wide router singleton: init stores the host configuration, builds a
 * NodeParserTree from its supported hosts, runs the generated initializer by reflection, then
 * registers the fallback page and the business root nodes. External URLs go through
 * parserTree.parse, and a Complete result is passed to DynamicRouter and then to CRouter.open.
 * Internal URLs skip the tree and are split directly into a base path plus query parameters.
 * parse() only resolves a URL and checks that the target exists, without opening anything. init
 * must run before registerNode, openExternal or parse, because parserTree and appContext are
 * lateinit and throw UninitializedPropertyAccessException until then.
 */
package com.dravoro.router

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting

import com.dravoro.router.crouter.CRouter
import com.dravoro.router.crouter.page.internal.PageInfo
import com.dravoro.router.crouter.service.IRouterServiceCallback
import com.dravoro.router.dynamic.DynamicRouter
import com.dravoro.router.dynamic.ITransformCallback
import com.dravoro.router.internal.DefaultCableConfig
import com.dravoro.router.parsetree.INodeRegisterCallback
import com.dravoro.router.parsetree.IRouterInterceptor
import com.dravoro.router.parsetree.internal.NodeParserTree
import com.dravoro.router.util.assertExceptionWhenRouterIllegal
import com.dravoro.router.util.basePathUrl
import com.dravoro.router.util.logger
import com.dravoro.router.util.queryParams

import kotlin.jvm.JvmStatic
import kotlin.system.measureTimeMillis

class Cable private constructor() {
    /**
     * One instance is shared by dynamicTransform and dynamicTransformThenCheckExist, so every URL
     * passes through the same dynamic command set.
     */
    private val dynamicRouter = DynamicRouter()
    /**
     * Assigned in init and replaced by clearRoutersAndConfig, so registrations made on an earlier
     * tree are dropped after a clear.
     */
    private lateinit var parserTree: NodeParserTree
    /**
     * Only parse() reads it, to build a request when no caller Context is available.
     */
    private lateinit var appContext: Application

    /**
     * 用于处理Flutter路由push/pop的自定义实现
     * 需要宿主工程根据实际情况提供实现类
     * 外部调用请使用setFlutterRouterDispatcher设置自定义实现类
     */
    internal var flutterRouterDispatcher: IFlutterRouterDispatcher = DefaultFlutterRouterDispatcher()

    /**
     * 用于支持 Cable 的基本配置以及扩展能力，如异常回调、web、native 页面跳转等
     * 该值在 Cable 初始化时设置，未初始化时使用默认配置
     * @see com.dravoro.router.internal.DefaultCableConfig
     */
    internal var cableConfiguration: ICableConfiguration = DefaultCableConfig()


    /**
     * 路由初始化
     * @param appContext 必须使用Application Context
     */
    fun init(appContext: Application, cableConfiguration: ICableConfiguration) {
        this.appContext = appContext
        this.cableConfiguration = cableConfiguration
        // The tree is built from the configuration passed in here, so the hosts it accepts come
        // from this call, not from the default configuration.
        this.parserTree = NodeParserTree(supportHosts = cableConfiguration.supportedHosts())
        // needTime covers only the reflective initializer; tree setup is timed separately below.
        val startTime = System.currentTimeMillis()
        try {
            // 使用反射，调用生成的 DravoroRouterInitializer.init()
            val clazz = Class.forName("com.dravoro.router.generate.DravoroRouterInitializer")
            // invoke(null) calls a static, no-argument init; any Throwable, including a missing
            // class, is logged and init continues with whatever was registered.
            clazz.getMethod("init").invoke(null)
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().w(TAG, "路由初始化异常！ exception: $e")
        }
        val needTime = System.currentTimeMillis() - startTime
        val needTreeInitTime = measureTimeMillis {
            // The fallback URL is mapped to the plain Activity class with no interceptors, before
            // the business root nodes are set up.
            CRouter.registerPage(
                pageUrl = ROUTER_FALLBACK_OLD_DEEP_LINK,
                pageInfo = PageInfo(
                    pageClass = Activity::class.java,
                    pageInterceptors = arrayOf()
                )
            )
            initTree()
        }
        logger().d(TAG, "DeepLink解析树初始化时间：$needTreeInitTime ms")
        logger().d(TAG, "路由初始化时间：$needTime ms")
    }

    /**
     * Returns the same instance it stores, so the caller can keep a reference in one expression.
     */
    fun setFlutterRouterDispatcher(flutterRouterDispatcher: IFlutterRouterDispatcher): IFlutterRouterDispatcher{
        this.flutterRouterDispatcher = flutterRouterDispatcher
        return flutterRouterDispatcher
    }

    /**
     * 初始化node解析树只需要执行一次
     * registrableRootNodeNames集合为业务注册节点
     */
    fun initTree() {
        // clearRoutersAndConfig replaces the tree without calling this, so root nodes are set up
        // on the new tree only if initTree is called again.
        this.parserTree.initBizNodes(this.cableConfiguration.registrableRootNodeNames)
    }

    /**
     * 清理残留的路由和节点配置
     */
    fun clearRoutersAndConfig() {
        // The configuration is kept; only the tree, the CRouter pages and services, and the
        // Flutter dispatcher are reset.
        this.parserTree = NodeParserTree(supportHosts = cableConfiguration.supportedHosts())
        CRouter.clearRouterPageAndService()
        flutterRouterDispatcher = DefaultFlutterRouterDispatcher()
    }

    /**
     * 注册解析树节点
     * <code>
     * https://<host>/path
     * </code>
     */
    fun registerNode(nodeUrl: String, registerCallback: INodeRegisterCallback) {
        this.parserTree.registerNode(nodeUrl, registerCallback)
    }

    fun registerNodeToHosts(
        hostNames: Array<String>,
        path: String,
        registerCallback: INodeRegisterCallback
    ) {
        hostNames.forEach {
            this.parserTree.registerNode("https://$it/$path", registerCallback)
        }
    }

    /**
     * 用于注册解析树的拦截节点
     * 注意区别业务节点和拦截节点的注册上区别，业务节点需要path，拦截节点不需要path
     */
    fun registerRootInterceptor(routerInterceptor: IRouterInterceptor, priority: Int = 0) {
        // An empty node URL attaches the interceptor at the tree root, so it applies to every host
        // instead of a single path.
        this.parserTree.registerInterceptorForNode("", routerInterceptor, priority = priority)
    }

    fun openExternal(context: Context, pageUrl: String) {
        openExternal(RouterRequest.create(context, pageUrl))
    }

    /**
     * 打开外部页面
     */
    fun openExternal(routerRequest: RouterRequest) {
        // next() means no node claimed the URL and is reported as NotFound; if completeHandler is
        // null, the caller is never told either way.
        this.parserTree.parse(routerRequest, object : IRouterCallback {
            override fun next() {
                routerRequest.completeHandler?.invoke(ParseResult.NotFound)
            }

            override fun complete(parseResult: ParseResult) {
                when (parseResult) {
                    is ParseResult.NotFound -> {
                        routerRequest.completeHandler?.invoke(ParseResult.NotFound)
                    }
                    is ParseResult.Complete -> {
                        dynamicTransform(routerRequest, parseResult)
                    }
                }
            }
        })
    }

    /**
     * 内部跳转一个指定参数的页面
     */
    @JvmOverloads
    fun openInternal(
        context: Context,
        pageUrl: String,
        params: Map<String, Any> = emptyMap(),
    ) {
        // Parameters passed in are put after the URL's own query parameters, so on a key clash
        // they win, e.g. URL id=1 with params id=2 yields id=2.
        pageUrl.assertExceptionWhenRouterIllegal("openInternal(context, pageUrl)") {
            dynamicTransform(
                routerRequest = RouterRequest.create(context, pageUrl),
                parseResult = ParseResult.Complete(
                    _innerUrl = pageUrl.basePathUrl(),
                    _params = pageUrl.queryParams().apply {
                        putAll(params)
                    }
                ),
            )
        }
    }

    /**
     * 内部跳转页面
     */
    fun openInternal(routerRequest: RouterRequest) {
        // Same flow as the URL overload, with extraParams overriding query parameters of
        // relativeNodePath on duplicate keys.
        routerRequest.relativeNodePath.assertExceptionWhenRouterIllegal("openInternal(routerRequest)") {
            dynamicTransform(
                routerRequest = routerRequest,
                parseResult = ParseResult.Complete(
                    _innerUrl = routerRequest.relativeNodePath.basePathUrl(),
                    _params = routerRequest.relativeNodePath.queryParams()
                        .apply {
                            putAll(routerRequest.extraParams)
                        }
                ),
            )
        }
    }

    /**
     * 解析树解析完成后的动态转换
     */
    @SuppressLint("ImplicitSamInstance")
    @VisibleForTesting
    internal fun dynamicTransform(routerRequest: RouterRequest, parseResult: ParseResult.Complete) {
        // 允许动态路由命令修改properties配置
        parseResult.propertiesEditableFlag = true
        // Properties may be edited only while the dynamic commands run; the flag is cleared before
        // the page opens.
        dynamicRouter.transform(parseResult, object : ITransformCallback {
            override fun complete(parseResult: ParseResult.Complete) {
                parseResult.params = parseResult.params.apply {
                    // The original page URL is added under KEY_ORIGIN_BUSINESS_URL and overwrites
                    // any parameter already using that key.
                    put(KEY_ORIGIN_BUSINESS_URL, routerRequest.originalPageUrl)
                }
                // properties配置不允许在命令扫描后被外界修改
                parseResult.propertiesEditableFlag = false
                // The result of CRouter.open is forwarded to the request's completeHandler, if one
                // is set.
                CRouter.open(routerRequest, parseResult) { routerRequest.completeHandler?.invoke(it) }
            }
        })
    }

    /**
     * 判断当前是否可以打开一个页面
     * @param innerPageUrl 内部页面 url
     */
    fun canOpen(innerPageUrl: String): Boolean {
        // Only the base path is checked, so query parameters never change the answer.
        return CRouter.checkInnerRouterExist(innerPageUrl.basePathUrl())
    }

    /**
     * 解析外部链接并进行动态转换，返回结果中的 innerUrl，不会打开页面。
     */
    @Suppress("unused")
    fun parse(externalPageUrl: String, completeHandler: (ParseResult) -> Unit) {
        // Uses the application context because no page is opened; calling this before init throws.
        val request = RouterRequest.create(appContext, externalPageUrl)
        parserTree.parse(request, object : IRouterCallback {
            override fun next() {
                completeHandler(ParseResult.NotFound)
            }

            override fun complete(parseResult: ParseResult) {
                when (parseResult) {
                    is ParseResult.NotFound -> {
                        completeHandler(ParseResult.NotFound)
                    }
                    is ParseResult.Complete -> {
                        // The existence check runs after dynamic transformation, so a URL
                        // rewritten to an unregistered page is reported as NotFound.
                        dynamicTransformThenCheckExist(parseResult, completeHandler)
                    }
                }
            }
        })
    }

    /**
     * 动态转换
     * 如果转换后的 url 不存在，则返回 ParseResult.NotFound
     */
    @SuppressLint("ImplicitSamInstance")
    @VisibleForTesting
    internal fun dynamicTransformThenCheckExist(
        parseResult: ParseResult.Complete,
        completeHandler: (ParseResult) -> Unit,
    ) {
        parseResult.propertiesEditableFlag = true
        dynamicRouter.transform(parseResult, object : ITransformCallback {
            override fun complete(parseResult: ParseResult.Complete) {
                parseResult.propertiesEditableFlag = false
                // Unlike dynamicTransform, no origin URL parameter is added here.
                if (CRouter.checkInnerRouterExist(parseResult.innerUrl)) {
                    completeHandler(parseResult)
                } else {
                    completeHandler(ParseResult.NotFound)
                }
            }
        })
    }

    @Suppress("unused")
    @JvmOverloads
    fun call(
        serviceUrl: String,
        params: MutableMap<String, Any> = mutableMapOf(),
        serviceCallback: IRouterServiceCallback? = null,
    ) {
        // Each call without params gets a fresh mutable map, so no map is shared between calls.
        CRouter.call(serviceUrl, params, serviceCallback)
    }

    /**
     * Reads the field on every call, so a dispatcher set later through setFlutterRouterDispatcher
     * is returned from then on.
     */
    fun flutterPopExecutor(): IFlutterRouterPopDispatcher {
        return flutterRouterDispatcher
    }


    companion object {
        const val TAG = "Cable"

        const val KEY_PAGE_START_PARAMS = "router_start_params"

        const val ROUTER_FALLBACK_OLD_DEEP_LINK = "dravoro-old://fallback"

        // 兼容业务需要、源业务链接
        const val KEY_ORIGIN_BUSINESS_URL = "origin_business_url"

        /**
         * Created eagerly with the companion, so get() always returns this one instance.
         */
        private val cable = Cable()

        @JvmStatic
        fun get(): Cable {
            return cable
        }
    }

}
