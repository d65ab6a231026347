/*
 * Holds the issue filter for the issues tab and maps it to the action bar's title resource. The
 * filter is read once at construction and afterwards changes only through updateFilter, so
 * actionBarTitle reflects the most recent filter passed in.
 */
package com.norletix.go_app.view_models.issue.tab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.issueFilter
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import javax.inject.Inject

class IssuesTabViewModel @Inject constructor(
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private var issueCounts: Counts? = null
    private var filter: Filter

    init {
        // The screen's arguments carry the Filter itself (IssuesTabFragmentArgs). When none is
        // given, the filter stored in the session is used.
        filter = savedStateHandle.get<Filter>("filter") ?: sessionService.issueFilter
    }

    fun actionBarTitle(): Int {
        // Filters without a title of their own, such as Filter.NONE, fall back to the generic
        // issues title.
        return when (filter) {
            Filter.ALL -> R.string.fragment_issues_tab_all_issues
            Filter.ASSIGNED -> R.string.fragment_issues_tab_assigned_issues
            Filter.ASSIGNED_TO_ME -> R.string.fragment_issues_tab_my_issues
            Filter.UNASSIGNED -> R.string.fragment_issues_tab_unassigned_issues
            Filter.WATCHING -> R.string.fragment_issues_tab_my_watched_issues
            else -> R.string.issues_title
        }
    }

    fun filter() = filter

    /**
     * Replaces the filter in memory only; the session filter read in init is left as it was.
     */
    fun updateFilter(filter: Filter) {
        this.filter = filter
    }

    fun updateIssueCounts(issueCounts: Counts?) {
        this.issueCounts = issueCounts
    }
}
