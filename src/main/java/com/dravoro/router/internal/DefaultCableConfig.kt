/*
 * Fallback ICableConfiguration where every function and property getter throws NotImplementedError
 * when it is called. Any routing setup that reaches it fails at its first configuration lookup
 * instead of getting a value. The properties use custom getters, so building the object never
 * throws. Only reading a property or calling a function does.
 */
package com.dravoro.router.internal

import android.content.Context
import com.dravoro.router.ICableConfiguration
import com.dravoro.router.ILogger
import com.dravoro.router.dynamic.command.ICommand

/**
 * Description: the default config of cable, the sub-class should override all the methods
 *
 */
class DefaultCableConfig : ICableConfiguration {

    override fun supportedHosts(): List<String> {
        throw NotImplementedError("subclass should override this function!")
    }

    /**
     * The getter runs on each read, so every access throws again. No value is ever cached.
     */
    override val dynamicRouterConfiguration: Map<String, List<ICommand>> get() {
        throw NotImplementedError("subclass should override this function!")
    }

    override fun goDeepLink(context: Context, url: String, arguments: Map<String, Any>) {
        throw NotImplementedError("subclass should override this function!")
    }

    override fun logger(): ILogger {
        throw NotImplementedError("subclass should override this function!")
    }

    override fun isRelease(): Boolean {
        throw NotImplementedError("subclass should override this function!")
    }

    override val registrableRootNodeNames: Set<String> get() {
        throw NotImplementedError("subclass should override this function!")
    }

    override val webViewWhiteList: List<String> get() {
        throw NotImplementedError("subclass should override this function!")
    }

    override val webSupportLanguages: HashSet<String> get() {
        throw NotImplementedError("subclass should override this function!")
    }

    override fun innerWebViewRouter(): String {
        throw NotImplementedError("subclass should override this function!")
    }
}
