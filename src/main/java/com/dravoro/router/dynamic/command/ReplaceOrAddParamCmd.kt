/*
 * Sets the given parameter, overwriting any existing value under that key, then assigns the map
 * back to the parse result.
 */
package com.dravoro.router.dynamic.command

import com.dravoro.router.ParseResult

/**
 * @description：替换 或者 写入一个参数
 */
class ReplaceOrAddParamCmd (private val keyName: String, private val value: String):ICommand  {
    override fun apply(parseResult: ParseResult.Complete) {

        val params = parseResult.params
        params[keyName] = value
        parseResult.params = params
    }
}
