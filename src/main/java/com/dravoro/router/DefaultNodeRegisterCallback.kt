package com.dravoro.router

import com.dravoro.router.parsetree.INodeRegisterCallback
import com.dravoro.router.parsetree.ParserNode

/**
 * For registrations that need no follow-up on the created node. registered() ignores the node.
 */
class DefaultNodeRegisterCallback: INodeRegisterCallback {
    override fun registered(node: ParserNode) {
        // do nothing for default register callback
    }
}
