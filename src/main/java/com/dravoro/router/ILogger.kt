/*
 * Logging contract: two calls taking a tag and message, plus upload of a Throwable.
 */
package com.dravoro.router

interface ILogger {

    fun d(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun upload(throwable: Throwable)
}
