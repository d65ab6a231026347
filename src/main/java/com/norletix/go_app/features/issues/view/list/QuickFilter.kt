/*
 * Lists the quick filter choices, each paired with the string resource used as its title.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go_app.R

enum class QuickFilter(val titleResId: Int) {
    AssignedToMe(R.string.filtering_assigned_to_me),
    WatchedByMe(R.string.filtering_watched_by_me),
    Assigned(R.string.filtering_assigned),
    Unassigned(R.string.filtering_unassigned),
}
