/*
 * Action names that form the first lookup level in the permissions map.
 */
package auth.permission

enum class PermissionAction(val value: String) {
    CREATE("create"),
    DESTROY("destroy"),
    MANAGE("manage"),
    NAVIGATION("navigation"),
    READ("read"),
    UPDATE("update")
}
