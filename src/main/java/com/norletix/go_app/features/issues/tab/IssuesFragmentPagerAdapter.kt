/*
 * Feeds the issues screen's three-page pager. The page count comes from TabType, and each pager
 * position is matched to a TabType entry. That entry's issue state, together with the vehicle id
 * and meter units given to the constructor, builds an IssueListFragment for the page. The same
 * position also picks the tab's title string. The behavior flag passed to the superclass keeps
 * only the visible page resumed.
 */
package com.norletix.go_app.features.issues.tab

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.tab.list.IssueListFragment
import com.norletix.go_app.models.issue.Issue

class IssuesFragmentPagerAdapter internal constructor(
    private val context: Context,
    private val vehicleId: Int?,
    private val vehicleMeterUnit: String?,
    private val vehicleSecondaryMeterUnit: String?,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem and getPageTitle match pager indexes against these positions, so positions must be
     * unique and cover 0 up to the entry count minus one.
     */
    internal enum class TabType constructor(val position: Int, val state: Issue.State) {
        OPEN(0, Issue.State.OPEN),
        RESOLVED(1, Issue.State.RESOLVED),
        CLOSED(2, Issue.State.CLOSED);

        companion object {

            /**
             * The page count equals the number of entries, so adding an entry adds a page.
             */
            internal fun totalCount(): Int {
                return TabType.values().size
            }
        }
    }

    override fun getCount(): Int {
        return TabType.totalCount()
    }

    override fun getItem(position: Int): Fragment {

        // Stays null for a position with no matching entry, for example 3, and the page is then
        // built with a null state.
        var tabState: Issue.State? = null

        when (position) {
            TabType.OPEN.position -> tabState = TabType.OPEN.state
            TabType.RESOLVED.position -> tabState = TabType.RESOLVED.state
            TabType.CLOSED.position -> tabState = TabType.CLOSED.state
        }

        return IssueListFragment.newInstance(tabState, vehicleId, vehicleMeterUnit, vehicleSecondaryMeterUnit)
    }

    override fun getPageTitle(position: Int): CharSequence? {

        when (position) {
            TabType.OPEN.position -> return context.getString(R.string.fragment_issues_tab_open)
            TabType.RESOLVED.position -> return context.getString(R.string.fragment_issues_tab_resolved)
            TabType.CLOSED.position -> return context.getString(R.string.fragment_issues_tab_closed)
            else -> return ""
        }
    }
}
