/*
 * Router entry point whose init delegates to the node parser tree handler, which runs
 * ActivityListNodeInitializer.
 */
package com.dravoro.router.generate;

import com.dravoro.router.generate.handler.NodeParserTreeInitializerHandler_72a02aee76e9d1ac726dc8cc42a6b4d2;

public class DravoroRouterInitializer {
    public static void init() {
        // Init Node Parser Tree
        NodeParserTreeInitializerHandler_72a02aee76e9d1ac726dc8cc42a6b4d2.init();
    }
}
