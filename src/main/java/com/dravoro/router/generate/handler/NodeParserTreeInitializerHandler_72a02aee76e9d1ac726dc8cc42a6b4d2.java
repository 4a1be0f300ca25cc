/*
 * Each init call creates a new ActivityListNodeInitializer and runs its node initialization.
 */
package com.dravoro.router.generate.handler;

import com.dravoro.partner.cable.ActivityListNodeInitializer;

public final class NodeParserTreeInitializerHandler_72a02aee76e9d1ac726dc8cc42a6b4d2 {
    public static void init() {
        new ActivityListNodeInitializer().nodeInitialize();
    }
}
