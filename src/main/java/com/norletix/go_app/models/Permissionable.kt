package com.norletix.go_app.models

import com.norletix.go.common.model.PermissionTypes

/**
 *
 * Currently permissions are only used to check "navigation", "create", "manage", "read", "update", "destroy"
 */
interface Permissionable {

    /**
     * Keyed by action, then by permission type value. AttachmentPermissionable nests the other way
     * round.
     */
    var permissions: HashMap<String, HashMap<String, Boolean>>?

    /**
     * Determine if resource has permission to create
     *
     * @param permission
     * @return true if resource has permission to create
     */
    fun canCreate(permission: PermissionTypes): Boolean {
        return can("create", permission)
    }

    fun canDestroy(permission: PermissionTypes): Boolean {
        return can("destroy", permission)
    }

    /**
     * Determine if resource has permission to manage
     *
     * @param permission
     * @return true if resource has permission to manage
     */
    fun canManage(permission: PermissionTypes): Boolean {
        // "manage" is looked up as its own key and does not imply create, update or destroy.
        return can("manage", permission)
    }

    /**
     * The action key is "navigation", not "navigate".
     */
    fun canNavigate(permission: PermissionTypes): Boolean {
        return can("navigation", permission)
    }

    fun canRead(permission: PermissionTypes): Boolean {
        return can("read", permission)
    }

    /**
     * Determine if resource has permission to update
     *
     * @param permission
     * @return true if resource has permission to update
     */
    fun canUpdate(permission: PermissionTypes): Boolean {
        return can("update", permission)
    }

    /**
     * Denies by default: a null map, an unknown action or an unlisted permission returns false.
     */
    private fun can(action: String,permission: PermissionTypes): Boolean {
        permissions?.let { map ->
            map[action]?.let {modelPermission ->
                return modelPermission[permission.value] ?: false
            }
        }
        return false
    }
}
