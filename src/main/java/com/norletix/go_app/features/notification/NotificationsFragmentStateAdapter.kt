/*
 * Supplies the two ViewPager2 notification pages: position 0 is the inbox, and every other
 * position is the archive.
 */
package com.norletix.go_app.features.notification

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NotificationsFragmentStateAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            NotificationInboxFragment()
        } else {
            NotificationArchiveFragment()
        }
    }
}
