package com.dravoro.router

interface IRouterCallback {
    /**
     * callback parse result to parent parse node
     */
    fun complete(parseResult: ParseResult)

    /**
     * Passes handling on without a result, unlike complete, which hands one back.
     */
    fun next()
}
