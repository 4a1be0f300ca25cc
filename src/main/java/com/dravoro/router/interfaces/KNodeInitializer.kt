package com.dravoro.router.interfaces

/**
 * Marks an IRouterParserNodeInitializer for the router's code generator, which calls it from the
 * generated handler in com.dravoro.router.generate.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class KNodeInitializer
