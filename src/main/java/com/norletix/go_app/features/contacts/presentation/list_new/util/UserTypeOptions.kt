/*
 * Defines three user-type choices, each pairing a lowercase key string with a title taken from a
 * string resource.
 */
package com.norletix.go_app.features.contacts.presentation.list_new.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

/**
 * Keys differ from the constant names, so looking up a choice by key cannot use valueOf.
 */
enum class UserTypeOptions(val key: String, val title: UiText) {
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
