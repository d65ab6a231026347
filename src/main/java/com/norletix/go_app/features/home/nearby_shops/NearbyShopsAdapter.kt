/*
 * Feeds a ViewPager2 with one NearbyShopSlideFragment per shop, handing every slide the same
 * listener; the page count is the size of the shop list.
 */
package com.norletix.go_app.features.home.nearby_shops

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norletix.go_app.features.home.NearbyShopsViewHolderListener
import com.norletix.go_app.models.shop.Shop

class NearbyShopsAdapter(
  val shops: List<Shop>,
  fa: Fragment,
  val listener: NearbyShopsViewHolderListener,
) : FragmentStateAdapter(fa) {
  override fun getItemCount(): Int = shops.size

  /**
   * Position ranges over 0 until shops.size, as reported by getItemCount.
   */
  override fun createFragment(position: Int): Fragment =
    NearbyShopSlideFragment.newInstance(shops[position], listener)
}
