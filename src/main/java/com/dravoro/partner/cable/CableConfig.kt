package com.dravoro.partner.cable

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dravoro.partner.activity.WebViewActivity
import com.dravoro.partner.flutter.BuildConfig
import com.dravoro.partner.utils.LanguageUtil
import com.dravoro.partner.utils.LogUtil
import com.dravoro.router.ICableConfiguration
import com.dravoro.router.ILogger
import com.dravoro.router.dynamic.command.ICommand

/**
 * The app's Cable configuration: the merchant portal hosts whose links the app opens, the "mspa"
 * root node that ActivityListNodeInitializer registers under, and the app's own handling of a link
 * that no node takes.
 */
class CableConfig : ICableConfiguration {

    override fun isRelease(): Boolean = !BuildConfig.DEBUG

    override fun logger(): ILogger = CableLogger

    /**
     * A link that no node takes is an old deep link: the app opens it in its web view. Cable.parse
     * passes the application context, which needs a new task to start it.
     */
    override fun goDeepLink(context: Context, url: String, arguments: Map<String, Any>) {
        val intent = Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.INTENT_DATA_WEBLINK, url)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override val webSupportLanguages: HashSet<String> =
        LanguageUtil.WEB_LINK_TYPE.mapTo(HashSet()) { it.removeSuffix("/") }

    override val webViewWhiteList: List<String> = HOSTS

    override fun innerWebViewRouter(): String = "dravoro-h5://webview"

    override val dynamicRouterConfiguration: Map<String, List<ICommand>> = emptyMap()

    override fun supportedHosts(): List<String> = HOSTS

    override val registrableRootNodeNames: Set<String> = setOf("mspa")

    private object CableLogger : ILogger {
        override fun d(tag: String, msg: String) = LogUtil.d(tag, msg)

        override fun w(tag: String, msg: String) = LogUtil.e(tag, msg)

        override fun upload(throwable: Throwable) = LogUtil.e("Cable", throwable)
    }

    companion object {
        private val HOSTS = listOf("merchant.vendor-portal.example", "merchant17.staging.vendor-portal.example")
    }
}
