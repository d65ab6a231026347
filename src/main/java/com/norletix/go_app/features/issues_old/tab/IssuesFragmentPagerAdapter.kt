/*
 * Supplies the three issue tabs of a view pager. Each position maps to an open, resolved or closed
 * issue list fragment, all built with the same Filter, and to a localized title from the Context.
 * Only the visible fragment is resumed, as set by the behavior flag.
 */
package com.norletix.go_app.features.issues_old.tab

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norletix.go_app.R
import com.norletix.go_app.features.issues_old.tab.list.ClosedIssueListFragment
import com.norletix.go_app.features.issues_old.tab.list.OpenIssueListFragment
import com.norletix.go_app.features.issues_old.tab.list.ResolvedIssueListFragment
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.issue.Issue

class IssuesFragmentPagerAdapter(
    private val context: Context,
    private val filter: Filter,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Ties each tab to its pager position and to the Issue.State it lists; positions run 0 to 2 in
     * declaration order.
     */
    enum class TabType(val position: Int, val state: Issue.State) {
        OPEN(0, Issue.State.OPEN),
        RESOLVED(1, Issue.State.RESOLVED),
        CLOSED(2, Issue.State.CLOSED);

        companion object {
            /**
             * Kept equal to the number of TabType entries by hand rather than computed from them.
             */
            fun totalCount(): Int {
                return 3
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 falls through to the closed list, for example 2 or an
        // out-of-range 5.
        return when (position) {
            TabType.OPEN.position -> OpenIssueListFragment.newInstance(filter)
            TabType.RESOLVED.position -> ResolvedIssueListFragment.newInstance(filter)
            else -> ClosedIssueListFragment.newInstance(filter)
        }
    }

    override fun getCount(): Int {
        return TabType.totalCount()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Unlike getItem, a position outside 0 to 2 gives an empty title here rather than the
        // closed tab's title.
        return when (position) {
            TabType.OPEN.position -> context.getString(R.string.fragment_issues_tab_open)
            TabType.RESOLVED.position -> context.getString(R.string.fragment_issues_tab_resolved)
            TabType.CLOSED.position -> context.getString(R.string.fragment_issues_tab_closed)
            else -> ""
        }
    }
}
