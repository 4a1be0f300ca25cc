/*
 * Picks one of two dispatcher instances that are created once and shared across all requests.
 * Flutter innerUrls get the Flutter dispatcher, and everything else, H5 included, gets the native
 * one.
 */
package com.dravoro.router.crouter.dispatcher

import android.net.Uri
import com.dravoro.router.ParseResult
import com.dravoro.router.util.isFlutterPage

internal class RouterDispatcherFactory {
    companion object {
        private val factories =
            mutableMapOf(
                "flutter" to FlutterRouterDispatcher(),
                "native" to NativeRouterDispatcher()
            )
        fun obtain(parseResult: ParseResult.Complete): IRouterDispatcher {
            return if (Uri.parse(parseResult.innerUrl).isFlutterPage()) {
                factories["flutter"]!!
            } else {
                factories["native"]!!
            }
        }
    }
}
