/*
 * toString returns the lowercase name, so REGULAR_USERS prints "regular_users".
 */
package com.norletix.go_app.features.contacts.presentation.list.util

enum class UserType {
    ADMINS, REGULAR_USERS, OWNER;

    override fun toString(): String {
        return name.lowercase()
    }
}
