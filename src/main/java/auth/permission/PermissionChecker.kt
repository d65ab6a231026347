package auth.permission

/**
 * Determines if the user has authorization to perform a given action on a resource.
 * Each action is looked up explicitly in the permissions map.
 */
interface PermissionChecker {
    /**
     * The outer key is an action value and the inner key a resource value. A null map denies every
     * check.
     */
    val permissions: HashMap<String, HashMap<String, Boolean>?>?

    private fun hasPermission(action: String, resource: Permission): Boolean {
        // A missing action, missing resource, null entry or false all deny. Only an explicit true
        // grants.
        return permissions?.get(action)?.get(resource.value) == true
    }

    /** Can perform the create function on the resource */
    fun canCreate(resource: Permission): Boolean {
        return hasPermission(PermissionAction.CREATE.value, resource)
    }

    /** Can perform the destroy function on the resource */
    fun canDestroy(resource: Permission): Boolean {
        return hasPermission(PermissionAction.DESTROY.value, resource)
    }

    /** Can manage the resource */
    fun canManage(resource: Permission): Boolean = hasPermission(PermissionAction.MANAGE.value, resource)

    /** Can navigate to the specified resource */
    fun canNavigate(resource: Permission): Boolean = hasPermission(PermissionAction.NAVIGATION.value, resource)

    /** Can perform the read function on the resource */
    fun canRead(resource: Permission): Boolean = hasPermission(PermissionAction.READ.value, resource)

    /** Can perform the update function on the resource */
    fun canUpdate(resource: Permission): Boolean = hasPermission(PermissionAction.UPDATE.value, resource)
}
