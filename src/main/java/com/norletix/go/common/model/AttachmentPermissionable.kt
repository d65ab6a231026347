/*
 * Answers attachment permissions from a nested map keyed first by the permission type's value,
 * then by action name. Any missing map, type or action means false, e.g. an absent "update" entry
 * denies updating.
 */
package com.norletix.go.common.model

import java.util.HashMap

interface AttachmentPermissionable {
    var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>?

    fun canCreateAttachment(permission: PermissionTypes) = can("create", permission)
    fun canDestroyAttachment(permission: PermissionTypes) = can("destroy", permission)
    fun canReadAttachment(permission: PermissionTypes) = can("read", permission)
    fun canUpdateAttachment(permission: PermissionTypes) = can("update", permission)

    private fun can(action: String, permission: PermissionTypes): Boolean {
        return attachmentPermissions?.get(permission.value)?.get(action) ?: false
    }
}
