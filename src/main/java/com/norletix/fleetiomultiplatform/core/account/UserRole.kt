/*
 * Parses role strings, defaulting null and unknown values to REGULAR_USERS; toString gives the
 * lowercase name, which fromValue reads back to the same role.
 */
package com.norletix.fleetiomultiplatform.core.account

enum class UserRole {
    ADMINS,
    REGULAR_USERS,
    OWNER;

    override fun toString(): String = name.lowercase()

    companion object {
        fun fromValue(value: String?): UserRole =
            when (value) {
                "admins" -> ADMINS
                "regular_users" -> REGULAR_USERS
                "owner" -> OWNER
                else -> REGULAR_USERS
            }
    }
}
