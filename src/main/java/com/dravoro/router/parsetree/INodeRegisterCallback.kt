package com.dravoro.router.parsetree

/**
 * Description: interface of node registering completion
 *
 */
fun interface INodeRegisterCallback {
    /**
     * Called with the node that registerNode created or resolved for the given URL.
     */
    fun registered(node: ParserNode)
}
