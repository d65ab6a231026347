/*
 * Enumerates six user statuses, each pairing a string key, a color resource and a localized title.
 */
package com.norletix.go_app.features.contacts.presentation.list_new.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

/**
 * color holds an R.color resource id rather than an ARGB value, so it must be resolved through
 * resources before drawing.
 */
enum class UserStatusOptions(val key: String, val color: Int, val title: UiText) {
    NO_ACCESS(
        key = "non_users",
        color = R.color.fl_gray_600,
        title = UiText.StringResource(R.string.contact_user_status_option_no_access)
    ),
    /**
     * NEEDS_INVITE and INVITED keys both begin with pending_users, so only a full key comparison
     * tells them apart.
     */
    NEEDS_INVITE(
        key = "pending_users_who_are_not_invited",
        color = R.color.fl_blue_600,
        title = UiText.StringResource(R.string.contact_user_status_option_needs_invite)
    ),
    INVITED(
        key = "pending_users_who_are_invited",
        color = R.color.fl_purple_600,
        title = UiText.StringResource(R.string.contact_user_status_option_invited)
    ),
    ACTIVE(
        key = "active",
        color = R.color.fl_green_600,
        title = UiText.StringResource(R.string.contact_user_status_option_active)
    ),
    DORMANT(
        key = "dormant",
        color = R.color.fl_green_300,
        title = UiText.StringResource(R.string.contact_user_status_option_dormant)
    ),
    DEACTIVATED(
        key = "deactivated",
        color = R.color.fl_red_600,
        title = UiText.StringResource(R.string.contact_user_status_option_deactivated)
    ),
}
