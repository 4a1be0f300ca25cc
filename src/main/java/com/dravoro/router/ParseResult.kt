/*
 * Outcome of a route parse: Complete carries the inner url and params, NotFound means no match,
 * and the companion holds page type keys. Complete's setters throw IllegalStateException unless
 * propertiesEditableFlag is true, and that flag starts false.
 */
package com.dravoro.router

sealed class ParseResult {
    data class Complete(
        /**
         * router内部页面路由，剔除域名外的页面地址,classpath或者flutter router
         */
        private var _innerUrl: String,
        /**
         * 路由参数
         */
        private var _params: Map<String, Any> = mutableMapOf(),
    ) : ParseResult() {

        /**
         * 是否允许修改Complete内部属性值，保证属性不被外部修改
         */
        internal var propertiesEditableFlag = false

        var innerUrl: String
            get() = _innerUrl
            set(value) {
                // The flag starts false and is internal, so only code in this module can open
                // writes.
                if (propertiesEditableFlag) {
                    _innerUrl = value
                } else {
                    throw IllegalStateException("ParseResult处于不能修改阶段")
                }
            }

        var params: MutableMap<String, Any>
            get() {
                // Each get returns a new shallow copy, so editing it never changes the stored
                // params.
                val temp = mutableMapOf<String, Any>()
                temp.putAll(_params)
                return temp
            }
            set(value) {
                if (propertiesEditableFlag) {
                    _params = value
                } else {
                    throw IllegalStateException("ParseResult处于不能修改阶段")
                }
            }
    }

    object NotFound : ParseResult()

    companion object {
        /**
         * native page
         */
        const val PAGE_NATIVE = "dravoro-native"

        /**
         * h5 page
         */
        const val PAGE_H5 = "dravoro-h5"

        /**
         * flutter page
         */
        const val PAGE_FLUTTER = "dravoro-flutter"
    }
}
