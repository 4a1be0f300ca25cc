/*
 * Exception that keeps a mutable map of extra details and puts it into its localized message,
 * together with the cause's message.
 */
package com.dravoro.router.exception

/**
 * Description: cable exception
 *
 */
class CableException : Exception {

    val extraMessage = mutableMapOf<String, String>()

    constructor(exception: Throwable? = null) : super(exception)

    override fun getLocalizedMessage(): String {
        return "Cable Exception with extraMessage: $extraMessage  ${super.getLocalizedMessage()}"
    }
}
