/*
 * Wraps a list of permission strings, keeping the caller's list reference as given.
 */
package com.dravoro.partner.event;

import java.util.List;

/**
 * 权限修改event
 */

public class PermissionsData {
    public List<String> mPermissions;

    public PermissionsData(List<String> permissions) {
        mPermissions = permissions;
    }
}
