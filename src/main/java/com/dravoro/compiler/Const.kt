/*
 * Shared package and class names for generated router handlers and the router initializer.
 */
package com.dravoro.compiler

const val PKG = "com.dravoro.router.generate"
const val PKG_ROUTER_INIT_HANDLER = "$PKG.handler"
const val SERVICE_INIT_CLASS = "$PKG.DravoroRouterInitializer"
