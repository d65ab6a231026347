/*
 * Pairs each user type with a string key and a resource-backed title.
 */
package com.norletix.go_app.features.contacts.presentation.list.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * The keys equal the lowercase UserType names ("admins", "regular_users", "owner") even though the
 * constant names differ.
 */
enum class UserTypeOptions(
    val key: String,
    val title: UiText,
) {
    ADMINISTRATOR(
        key = "admins",
        title = UiText.StringResource(R.string.contact_user_type_option_administrator)
    ),
    REGULAR_USER(
        key = "regular_users",
        title = UiText.StringResource(R.string.contact_user_type_option_regular_user)
    ),
    ACCOUNT_OWNER(
        key = "owner",
        title = UiText.StringResource(R.string.contact_user_type_option_account_owner)
    )
}
