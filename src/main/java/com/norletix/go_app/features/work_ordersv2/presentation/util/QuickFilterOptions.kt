/*
 * Lists the quick filters offered on the list, each pairing a query key with the string resource
 * shown as its label.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

enum class QuickFilterOptions(val key: String, val title: UiText) {
    MINE("q[contact_id_or_issues_issue_assignments_contact_id_or_work_order_sub_line_items_item_id_eq]", UiText.StringResource(R.string.filtering_assigned_to_me)),
    WATCHING("is_watched_by_me", UiText.StringResource(R.string.filtering_watched_by_me)),
    ASSIGNED("q[contact_id_null]", UiText.StringResource(R.string.filtering_assigned)),
    /**
     * This shares its key with ASSIGNED, so only the enum constant and its title tell the two
     * apart.
     */
    UNASSIGNED("q[contact_id_null]", UiText.StringResource(R.string.filtering_unassigned));
}
