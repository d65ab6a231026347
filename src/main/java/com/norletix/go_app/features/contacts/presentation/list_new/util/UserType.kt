/*
 * Names three user types; toString yields the lowercase name, e.g. REGULAR_USERS gives
 * regular_users.
 */
package com.norletix.go_app.features.contacts.presentation.list_new.util

enum class UserType {
    ADMINS,
    REGULAR_USERS,
    OWNER;

    override fun toString(): String {
        return name.lowercase()
    }
}
