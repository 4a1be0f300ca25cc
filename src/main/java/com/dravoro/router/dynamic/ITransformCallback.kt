/*
 * Receives the parse result after dynamic routing.
 */
package com.dravoro.router.dynamic

import com.dravoro.router.ParseResult

interface ITransformCallback {

    fun complete(parseResult: ParseResult.Complete)
}
