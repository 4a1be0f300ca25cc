/*
 * Parses and reshapes router URL strings with android.net.Uri. The schemes dravoro-flutter,
 * dravoro-native and dravoro-h5 mark internal pages. The other helpers strip queries, collect
 * query parameters, drop a leading language segment, force https, build node paths and trim
 * prefixes. assertExceptionWhenRouterIllegal runs a block only after the scheme check passes.
 */
package com.dravoro.router.util

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.ILogger
import com.dravoro.router.crouter.CRouter
import com.dravoro.router.exception.CableException

/**
 * 用于检验内部路由(dravoro-flutter://、dravoro-native://、dravoro-h5://)的合法性
 */
internal fun String.internalFormatIsRight(): Boolean {
    val uri = Uri.parse(this)
    return (uri.isFlutterPage() || uri.isH5Page() || uri.isNativePage())
}

/**
 * 是否是flutter页面
 */
internal fun Uri.isFlutterPage(): Boolean {
    return this.scheme == "dravoro-flutter"
}

/**
 * 是否是native页面
 */
internal fun Uri.isNativePage(): Boolean {
    return this.scheme == "dravoro-native"
}

/**
 * 是否是h5页面
 */
internal fun Uri.isH5Page(): Boolean {
    return this.scheme == "dravoro-h5"
}

/**
 * url去掉query参数
 */
internal fun String.basePathUrl(): String {
    // Query and fragment are dropped, and a missing scheme or host becomes empty, so "a/b?x=1"
    // yields "://a/b".
    val uri = Uri.parse(this)
    return with(StringBuilder()) {
        append(uri.scheme ?: "")
        append("://")
        append(uri.host ?: "")
        append(uri.path ?: "")
        toString()
    }
}

/**
 * 获取参数列表
 */
internal fun String.queryParams(): MutableMap<String, Any> {
    val uri = Uri.parse(this)
    return mutableMapOf<String, Any>().apply {
        // Opaque URIs give an empty map. A name without a value maps to "", and for a repeated
        // name the first value wins.
        if (uri.isHierarchical) {
            uri.queryParameterNames.forEach {
                val value = uri.getQueryParameter(it) ?: ""
                put(it, value)
            }
        }
    }
}

/**
 * 是否为内部路由
 */
internal fun String.isInnerRouter(): Boolean {
    return CRouter.SUPPORTED_INNER_ROUTER.contains(Uri.parse(this).scheme)
}

/**
 * 路径下不带多语言前缀
 */
internal fun Uri.dropMultiLanguage(): Uri {
    val paths = this.pathSegments
    return this.buildUpon().apply {
        // For example, with "en" in webSupportLanguages the segments [en, a, b] are rejoined as
        // "a/b".
        path(filterNotLanguagePath(paths).joinToString("/"))
    }.build()
}

private fun filterNotLanguagePath(pathSegments: List<String>): MutableList<String> {
    val mutableList = mutableListOf<String>()
    pathSegments.forEachIndexed { index, path ->
        // 默认认为第一个 path 决定是否含有语言标识
        if (index == 0 && Cable.get().cableConfiguration.webSupportLanguages.contains(path)) {
            return@forEachIndexed
        }
        mutableList.add(path)
    }
    return mutableList
}

/**
 * 返回一个替换了 http 为 https 的 Uri
 */
internal fun Uri.replaceHttpToHttps(): Uri {
    var uri = this
    val scheme = uri.scheme
    // The comparison is case-sensitive, and any other scheme, including null, returns the receiver
    // itself.
    if (scheme == "http") {
        uri = uri.buildUpon().apply {
            scheme("https")
        }.build()
    }
    return uri
}

/**
 * 根据正确格式的 Uri 生成一个唯一的节点 Path
 *
 * A Path is a sequence of path segments separated by a slash. A path is absolute if it begins with a slash.
 * Uri(Path).
 *
 * examples: dravoro-flutter://verify_courier ==> dravoro-flutter/verify_courier
 *           dravoro-h5://verify_courier ==> dravoro-h5/verify_courier
 *           dravoro-native://verify_courier ==> dravoro-native/verify_courier
 */
internal fun String.transferToNodePath(): String {
    val uri = Uri.parse(this)
    return if (uri.host.isNullOrEmpty()) {
        (uri.scheme ?: "") + (uri.path ?: "")
    } else {
        (uri.scheme ?: "") + "/" + uri.host + (uri.path ?: "")
    }
}

/**
 * 去除路径中的第一节
 */
internal fun String.dropFirstPath(): String {
    val uri = Uri.parse(this)
    return if (uri.pathSegments.size > 0) {
        val firstPath = uri.pathSegments[0]
        // The offset is applied to the raw receiver, which is assumed to start with that segment:
        // for "/a/b" it skips 1+1 characters and returns "/b".
        substring((if (startsWith("/")) 1 else 0) + firstPath.length)
    } else {
        this
    }
}

/**
 * 取路由特定地址后面的字符串
 */
internal fun String.filterStringAfter(target: String): String {
    val index = this.indexOf(target)
    return if (index != -1) {
        // Uses the first occurrence, so "x/home/y".filterStringAfter("home") gives "/y".
        substring(index + target.length)
    } else {
        this
    }
}

 internal fun String.assertExceptionWhenRouterIllegal(callerFunctionName: String, continueBlock: () -> Unit) {
     // In release builds a failure is only uploaded and continueBlock is skipped, so the call does
     // nothing visible.
     if (this.internalFormatIsRight()) {
         continueBlock()
     } else {
         // 检查格式失败后，release 版本上报，debug 版本抛出异常
         if (Cable.get().isRelease()) {
             val exception = CableException()
             exception.extraMessage["functionName"] = callerFunctionName
             exception.extraMessage["message"] =
                 "openInternal()，pageUrl： $this"
             Cable.get().logger().upload(exception)
         } else {
             throw IllegalArgumentException("内部路由格式不合法，pageUrl：$this")
         }
     }
 }

fun Cable.logger(): ILogger = this.cableConfiguration.logger()
fun Cable.isRelease(): Boolean = this.cableConfiguration.isRelease()
