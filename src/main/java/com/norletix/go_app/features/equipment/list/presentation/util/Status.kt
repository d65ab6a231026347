/*
 * Lists the assignment states offered by the status filter; ALL is the default and means no
 * filtering.
 */
package com.norletix.go_app.features.equipment.list.presentation.util

import com.norletix.go_app.R

enum class Status(
    val titleStringRes: Int,
) {
    ALL(R.string.all_plain_text),
    UNASSIGNED(R.string.filtering_unassigned),
    ASSIGNED(R.string.filtering_assigned),
    ARCHIVED(R.string.filtering_archived),
}
