package com.dravoro.partner;

/**
 * Permissions for use in intents.
 *
 */
public final class Manifest {
    /**
     * Permission name scoped to this app's package, used for C2D messages.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dravoro.partner.permission.C2D_MESSAGE";
    }
}
