/*
 * Gives any model that holds a permissions map a set of yes-or-no checks. Each public check passes
 * a fixed action name and a PermissionTypes value to one private lookup, which reads
 * permissions[action][resource].
 */
package com.norletix.go.common.model

interface Permissionable {
    var permissions: HashMap<String, HashMap<String, Boolean>>?

    fun canCreate(permission: PermissionTypes): Boolean {
        return can("create", permission)
    }

    fun canDestroy(permission: PermissionTypes): Boolean {
        return can("destroy", permission)
    }

    fun canManage(permission: PermissionTypes): Boolean {
        return can("manage", permission)
    }

    fun canNavigate(permission: PermissionTypes): Boolean {
        return can("navigation", permission)
    }

    fun canRead(permission: PermissionTypes): Boolean {
        return can("read", permission)
    }

    fun canUpdate(permission: PermissionTypes): Boolean {
        return can("update", permission)
    }


    /**
     * A missing level yields false, whether it is a null map, an absent action or an absent
     * resource. For example, canNavigate(VEHICLES) reads permissions["navigation"]["vehicles"].
     */
    private fun can(action: String, permission: PermissionTypes): Boolean {
        return permissions?.get(action)?.get(permission.value) ?: false
    }
}
