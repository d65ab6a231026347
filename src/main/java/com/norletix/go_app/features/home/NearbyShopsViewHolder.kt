/*
 * Shows nearby shops as swipeable pages in a ViewPager2 inside one list row, with a TabLayout as
 * page indicator. Each bind installs a fresh NearbyShopsAdapter, restores the saved page index
 * without animation, and reports page selections back through the listener so the index can be
 * kept across rebinds.
 */
package com.norletix.go_app.features.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norletix.go_app.databinding.ItemViewPagerBinding
import com.norletix.go_app.features.home.nearby_shops.NearbyShopsAdapter
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.tabs.TabLayoutMediator

class NearbyShopsViewHolder(
    private val binding: ItemViewPagerBinding,
    val fragment: Fragment,
    val listener: NearbyShopsViewHolderListener
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<NearbyShopsViewHolder.Model> {

    data class Model(
        val nearbyShopsState: NearbyShopsState.HasShops
    ) : ListData

    /**
     * A single instance is kept so it can be unregistered before being registered again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            listener.currentItemChanged(position)
        }
    }

    override fun bind(data: Model) {
        binding.viewPager.adapter = NearbyShopsAdapter(
            data.nearbyShopsState.shops,
            fragment,
            listener
        )
        // Links the tab strip to the pager's pages. The tabs serve only as position indicators, so
        // each tab is left unconfigured.
        TabLayoutMediator(binding.viewPagerTabLayout, binding.viewPager) { _, _ ->
            // Tabs need no configuration
        }.attach()

        // Unregistering first keeps repeated binds of the same holder from stacking duplicate
        // callbacks, which would report each page change several times.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Runs after the callback is registered, so a page change caused by this restore is also
        // reported to the listener.
        binding.viewPager.setCurrentItem(data.nearbyShopsState.currentIndex, false);

        // With a single shop there is nothing to swipe to, so the indicator is hidden.
        binding.viewPagerTabLayout.visibility = if (data.nearbyShopsState.shops.size == 1) 
            View.GONE 
       else 
           View.VISIBLE
    }
}
