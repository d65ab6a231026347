/*
 * Holds the fixed set of ways to resolve an issue, each pairing a label string, an icon and text
 * and icon colors as Android resource ids, which the resolve sheet uses to render its rows.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go_app.R

/**
 * Only the two colors have defaults, so every entry must supply its own label and icon.
 */
enum class ResolveAction(
    @StringRes val textResourceId: Int,
    @ColorRes val textColorResourceId: Int = R.color.fl_gray_900,
    @DrawableRes val iconResourceId: Int,
    @ColorRes val iconColorResourceId: Int = R.color.fl_gray_600,
) {
    ServiceEntry(
        textResourceId = R.string.issue_resolve_menu_newservice_entry,
        iconResourceId = R.drawable.ic_add,
    ),
    WorkOrder(
        textResourceId = R.string.issue_resolve_menu_new_wo,
        iconResourceId = R.drawable.ic_add,
    ),
    Note(
        textResourceId = R.string.issue_resolve_issue_with_note,
        iconResourceId = R.drawable.ic_note,
    ),
    Close(
        textResourceId = R.string.issue_resolve_close_issue,
        iconResourceId = R.drawable.ic_disabled,
    ),
    /**
     * Delete is the only entry that overrides both color defaults, using one color resource for
     * text and icon.
     */
    Delete(
        textResourceId = R.string.issue_resolve_delete_issue,
        textColorResourceId = R.color.fl_red_700,
        iconResourceId = R.drawable.ic_delete,
        iconColorResourceId = R.color.fl_red_700,
    );
}
