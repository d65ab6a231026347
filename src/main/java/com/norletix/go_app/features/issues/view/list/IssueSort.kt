/*
 * Lists the issue sort choices. Each entry pairs a field title, an order label and an ascending or
 * descending icon. Every field appears twice, once per direction, so each pair shares
 * titleResourceId and differs only in order label and icon.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.annotation.StringRes
import com.norletix.go_app.R

enum class IssueSort(
    @StringRes val titleResourceId: Int,
    val orderTitleResourceId: Int,
    val iconResourceId: Int
) {
    ASSET_ASC(R.string.filtering_sort_asset, R.string.filtering_sorting_a_to_z, R.drawable.sort_asc),
    ASSET_DESC(R.string.filtering_sort_asset, R.string.filtering_sorting_z_to_a, R.drawable.sort_desc),
    ISSUE_NUMBER_ASC(R.string.filtering_sort_issue_number, R.string.filtering_sorting_0_to_9, R.drawable.sort_asc),
    ISSUE_NUMBER_DESC(R.string.filtering_sort_issue_number, R.string.filtering_sorting_9_to_0, R.drawable.sort_desc),
    PRIORITY_ASC(R.string.priority_plain_text, R.string.filtering_sorting_low_to_high, R.drawable.sort_asc),
    PRIORITY_DESC(R.string.priority_plain_text, R.string.filtering_sorting_high_to_low, R.drawable.sort_desc),
    /**
     * Unlike the other pairs, DESC is declared before ASC here, which affects ordinal and values()
     * order.
     */
    DATE_REPORTED_DESC(R.string.filtering_sort_date_created, R.string.filtering_sorting_new_to_old, R.drawable.sort_desc),
    DATE_REPORTED_ASC(R.string.filtering_sort_date_created, R.string.filtering_sorting_old_to_new, R.drawable.sort_asc),
    SUMMARY_ASC(R.string.filtering_sort_summary, R.string.filtering_sorting_a_to_z, R.drawable.sort_asc),
    SUMMARY_DESC(R.string.filtering_sort_summary, R.string.filtering_sorting_z_to_a, R.drawable.sort_desc);

    /**
     * Returns the constant name, for example PRIORITY_DESC, not a localized title.
     */
    override fun toString(): String = name
}
