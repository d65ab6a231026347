/*
 * Feeds a two-page tab pager: page 0 lists incomplete work orders and page 1 lists completed ones,
 * with both lists built for the same optional vehicle id.
 */
package com.norletix.go_app.features.work_orders.tab

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.tab.list.WorkOrdersListFragment

class WorkOrdersFragmentPagerAdapter(private val context: Context, private val vehicleId: Int?, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Every position except 0 counts as completed, so position 1 yields newInstance(true,
        // vehicleId).
        val completed = position != 0
        return WorkOrdersListFragment.newInstance(completed, vehicleId)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.fragment_work_orders_tab_incomplete)
            1 -> context.getString(R.string.fragment_work_orders_tab_completed)
            else -> null
        }
    }

    /**
     * Kept at 2 to match the two titled positions in getPageTitle.
     */
    override fun getCount(): Int {
        return 2
    }
}
