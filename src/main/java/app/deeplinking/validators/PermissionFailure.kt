/*
 * Carries which permission and action were refused; both are optional and null by default.
 */
package app.deeplinking.validators

import auth.permission.Permission
import auth.permission.PermissionAction

data class PermissionFailure(
    val permissionType: Permission? = null,
    val permissionActions: PermissionAction? = null,
)
