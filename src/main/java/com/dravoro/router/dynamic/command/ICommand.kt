/*
 * A single rewrite step that changes a parse result in place.
 */
package com.dravoro.router.dynamic.command

import com.dravoro.router.ParseResult

interface ICommand {
    fun apply(parseResult: ParseResult.Complete)
}
