/*
 * Extra issue actions for a menu, each pairing Android string, drawable and color resource IDs for
 * its label and icon.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go_app.R

/**
 * Text and icon colors default to gray shades, and every entry below keeps both defaults.
 */
enum class AdditionalAction(
    @StringRes val textResourceId: Int,
    @ColorRes val textColorResourceId: Int = R.color.fl_gray_900,
    @DrawableRes val iconResourceId: Int,
    @ColorRes val iconColorResourceId: Int = R.color.fl_gray_600,
) {
    StartWatching(
        textResourceId = R.string.start_watching,
        iconResourceId = R.drawable.ic_notification,
    ),
    /**
     * Uses the same notification icon as StartWatching, so only the label tells them apart.
     */
    StopWatching(
        textResourceId = R.string.stop_watching,
        iconResourceId = R.drawable.ic_notification,
    ),
    AssignToContacts(
        textResourceId = R.string.issue_resolve_assign_to_contact,
        iconResourceId = R.drawable.ic_user_add,
    ),
    Delete(
        textResourceId = R.string.issue_resolve_delete_issue,
        iconResourceId = R.drawable.ic_delete,
    );
}
