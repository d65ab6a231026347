/*
 * Lists the issue statuses, each tied to a label string, colour and icon resource.
 */
package com.norletix.go_app.features.issues.view

import androidx.annotation.StringRes
import com.norletix.go_app.R

/**
 * primaryColor and iconResourceId lack annotations but are given colour and drawable resource ids.
 */
enum class IssueState(@StringRes val textResourceId: Int, val primaryColor: Int, val iconResourceId: Int) {
    OPEN(R.string.filtering_status_open, R.color.caution, R.drawable.status_open),
    OVERDUE(R.string.filtering_status_overdue, R.color.warning, R.drawable.status_overdue),
    RESOLVED(R.string.filtering_status_resolved, R.color.brandGreen, R.drawable.status_resolved),
    CLOSED(R.string.filtering_status_closed, R.color.inactive, R.drawable.status_closed);

    /**
     * OVERDUE becomes "overdue", so this text differs from name, which valueOf expects.
     */
    override fun toString(): String {
        return this.name.lowercase()
    }
}
