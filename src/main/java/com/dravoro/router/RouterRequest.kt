/*
 * Describes one navigation request, built through Builder or the two create helpers. Construction
 * copies the url into originalPageUrl, merges the url's queryParams with extraParams and leaves
 * the request editable. Each mutable property's setter throws IllegalStateException while
 * propertiesEditableFlag is false. runWithLockPath lets internal code edit under the instance
 * lock, then restores the previous flag.
 */
package com.dravoro.router

import android.content.Context
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.dravoro.router.util.queryParams
import kotlin.jvm.JvmStatic

/**
 * 这里的所有属性都是mutable 但是修改前属性状态前必须先修改 [propertiesEditableFlag] = true
 * 例如[extraBundle]，因为Kotlin中Bundle对象为val修饰，这里只能规范不能限制修改后内部值发生变化
 *
 * @param context 默认使用context打开Fragment，如果外部传入了fragment来此属性为fragment.context防止context泄漏
 */
class RouterRequest private constructor(
    val context: Context,
    val fragment: Fragment? = null,
    private var _pageUrl: String,
    private var _extraParams: Map<String, Any> = mutableMapOf(),
    internal val extraBundle: Bundle,
    private var _requestCode: Int? = null,
    private var _intentFlags: Int = 0,
    private var _enterAnim: Int = DEFAULT_ANIMATION,
    private var _exitAnim: Int = DEFAULT_ANIMATION,
    private var _activityOptions: ActivityOptionsCompat? = null,
    val completeHandler: ((ParseResult) -> Unit)? = null,
    val flutterPopResultCallback: ((Any?) -> Unit)? = null,
) {

    /**
     * domain serverRouterHtml
     */
    var originalPageUrl = ""
        /**
         * Only init writes this, so it keeps the url as passed in even after relativeNodePath is
         * rewritten.
         */
        private set
    /**
     * Gate read by every setter below, where false makes them throw; init turns it on, so a new
     * request starts editable.
     */
    internal var propertiesEditableFlag = false
    /**
     * Shares its backing field with the constructor's pageUrl, so a rewrite changes later reads
     * but not originalPageUrl.
     */
    var relativeNodePath: String
        get() = _pageUrl
        set(value) {
            if (propertiesEditableFlag) {
                _pageUrl = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }
    /**
     * Each get returns a fresh shallow copy, so changes to the returned map are lost unless
     * assigned back through the setter.
     */
    var extraParams: MutableMap<String, Any>
        get() {
            val temp = mutableMapOf<String, Any>()
            temp.putAll(_extraParams)
            return temp
        }
        set(value) {
            if (propertiesEditableFlag) {
                _extraParams = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }
    var requestCode: Int?
        get() = _requestCode
        set(value) {
            if (propertiesEditableFlag) {
                _requestCode = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }
    var intentFlags: Int
        get() = _intentFlags
        set(value) {
            if (propertiesEditableFlag) {
                _intentFlags = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }
    var enterAnim: Int
        get() = _enterAnim
        set(value) {
            if (propertiesEditableFlag) {
                _enterAnim = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }
    var exitAnim: Int
        get() = _exitAnim
        set(value) {
            if (propertiesEditableFlag) {
                _exitAnim = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }

    var activityOptions: ActivityOptionsCompat?
        get() = _activityOptions
        set(value) {
            if (propertiesEditableFlag) {
                _activityOptions = value
            } else {
                throw IllegalStateException("RouterRequest处于不能修改阶段")
            }
        }

    /**
     * 过滤query参数，单独放到extraParams参数中
     */
    init {
        // Taken before any rewrite, so originalPageUrl stays the caller's url.
        originalPageUrl = _pageUrl
        // Url entries go in first and extraParams are put over them, so on a shared key the
        // explicit value wins: a url giving id=1 with extraParams id=2 ends with id=2.
        val urlParamsFromUrl = _pageUrl.queryParams()
        urlParamsFromUrl.putAll(_extraParams)
        _extraParams = urlParamsFromUrl
        /**
         * all properties instantiated here should alter
         */
        propertiesEditableFlag = true
    }

    /**
     * Lets router internals rewrite the request while it is locked: edits are allowed inside
     * [block] and the previous edit state comes back afterwards.
     */
    internal fun runWithLockPath(block: (RouterRequest) -> Unit) = synchronized(this) {
        // The saved flag is restored in finally, so a block that throws still leaves the request
        // as it was; nested calls restore in order.
        val editable = propertiesEditableFlag
        propertiesEditableFlag = true
        try {
            // The block runs holding the instance monitor; only other runWithLockPath calls wait
            // on it, direct setter use does not.
            block(this)
        } finally {
            propertiesEditableFlag = editable
        }
    }

    fun addIntentFlag(flag: Int) {
        // Goes through the intentFlags setter, so it throws when edits are off; bitwise or keeps
        // earlier flags, e.g. 0x1 or 0x4 gives 0x5.
        intentFlags = intentFlags or flag
    }

    /**
     * Collects options with fluent setters that return the builder; build passes them unchanged to
     * the private constructor, where the query merge happens.
     */
    class Builder @JvmOverloads constructor(
        //context to openPage
        private val context: Context,
        //native RouterNode relative path，not include domain
        private val pageUrl: String,
        //fragment to open page
        private val fragment: Fragment? = null,
    ) {

        //page parameters
        private var extraParams: Map<String, Any> = mutableMapOf()

        private var requestCode: Int? = null

        /**
         * Exposed as a val and handed to the request by reference, so entries put here, even after
         * build, show up in the request's extraBundle.
         */
        val extraBundle: Bundle = Bundle()

        private var intentFlags = 0

        private var enterAnim: Int = RouterRequest.DEFAULT_ANIMATION

        private var exitAnim: Int = RouterRequest.DEFAULT_ANIMATION

        private var activityOptions: ActivityOptionsCompat? = null

        private var completeHandler: ((ParseResult) -> Unit)? = null

        /**
         * flutter专用，在flutter页面返回时接受Flutter的返回值
         */
        var flutterPopResultCallback: ((Any?) -> Unit)? = null

        /**
         * Stored as given; the merge with queryParams happens in the request's init.
         */
        fun extraParams(extraParams: Map<String, Any>) = apply { this.extraParams = extraParams }

        fun requestCode(requestCode: Int?) = apply { this.requestCode = requestCode }

        fun intentFlags(intentFlags: Int) = apply { this.intentFlags = intentFlags }

        fun enterAnim(enterAnim: Int) = apply { this.enterAnim = enterAnim }

        fun exitAnim(exitAnim: Int) = apply { this.exitAnim = exitAnim }

        fun activityOptions(activityOptions: ActivityOptionsCompat?) =
            apply { this.activityOptions = activityOptions }

        fun completeHandler(completeHandler: ((ParseResult) -> Unit)?) =
            apply { this.completeHandler = completeHandler }

        fun build() = RouterRequest(
            context,
            fragment,
            pageUrl,
            extraParams,
            extraBundle,
            requestCode,
            intentFlags,
            enterAnim,
            exitAnim,
            activityOptions,
            completeHandler,
            flutterPopResultCallback,
        )
    }

    companion object {
        const val INTENT_FLAGS = "intentFlags"
        const val DEFAULT_ANIMATION = -1

        /**
         * 新建RouterRequest实例
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            pageUrl: String,
            block: RouterRequest.Builder.() -> Unit = {},
        ): RouterRequest {
            return RouterRequest.Builder(context, pageUrl).apply(block).build()
        }

        @JvmStatic
        @JvmOverloads
        fun create(
            fragment: Fragment,
            pageUrl: String,
            block: RouterRequest.Builder.() -> Unit = {},
        ): RouterRequest {
            // requireContext throws IllegalStateException when the fragment is not attached;
            // otherwise the fragment is kept along with its context.
            return RouterRequest.Builder(fragment.requireContext(), pageUrl, fragment).apply(block)
                .build()
        }
    }

    override fun toString(): String {
        return "RouterRequest(requestCode=$requestCode, intentFlag=${intentFlags}, enterAnim=$enterAnim, exitAnim=$exitAnim, originalPageUrl='$originalPageUrl', propertiesEditableFlag=$propertiesEditableFlag, relativeNodePath='$relativeNodePath', extraParams=$extraParams)"
    }
}
