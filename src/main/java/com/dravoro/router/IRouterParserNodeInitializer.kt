/*
 * Contract with one no-argument hook, nodeInitialize, that returns nothing.
 */
package com.dravoro.router

interface IRouterParserNodeInitializer {
    fun nodeInitialize()
}
