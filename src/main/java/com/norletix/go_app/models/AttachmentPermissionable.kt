/*
 * Answers create, read, update and destroy checks for attachments by reading
 * attachmentPermissions, a map keyed first by permission value and then by action.
 */
package com.norletix.go_app.models

import com.norletix.go.common.model.PermissionTypes

interface AttachmentPermissionable {
    var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>?

    fun canCreateAttachment(permission: PermissionTypes): Boolean {
        return can("create", permission)
    }

    fun canDestroyAttachment(permission: PermissionTypes): Boolean {
        return can("destroy", permission)
    }

    fun canReadAttachment(permission: PermissionTypes): Boolean {
        return can("read", permission)
    }

    fun canUpdateAttachment(permission: PermissionTypes): Boolean {
        return can("update", permission)
    }

    /**
     * A missing map, permission entry or action all yield false; for a permission whose value is
     * "images", {"images": {"create": true}} allows create but not destroy.
     */
    private fun can(action: String, permission: PermissionTypes): Boolean {
        attachmentPermissions?.let { map ->
            map[permission.value]?.let { modelPermission ->
                return modelPermission[action] ?: false

            }
        }
        return false
    }
}
