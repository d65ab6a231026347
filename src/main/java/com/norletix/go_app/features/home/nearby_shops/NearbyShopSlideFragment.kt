/*
 * Shows one shop as a slide. onCreateView reads the Shop from the fragment arguments, fills in
 * name, address, distance, logo and ratings, and sets badge and button visibility from the shop's
 * availability and verification flags. Both buttons pass the shop to a
 * NearbyShopsViewHolderListener that hostListener chooses at click time. newInstance is the
 * expected entry point, since it supplies both the argument the view needs and the listener.
 */
package com.norletix.go_app.features.home.nearby_shops

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentNearbyShopSlideBinding
import com.norletix.go_app.databinding.RatingViewBinding
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.roundTwoDecimalPlaces
import com.norletix.go_app.extensions.showRatings
import com.norletix.go_app.features.home.NearbyShopsViewHolderListener
import com.norletix.go_app.models.shop.Shop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NearbyShopSlideFragment : Hilt_NearbyShopSlideFragment() {
  /**
   * This is set only by newInstance and is not kept in the arguments. A fragment the system
   * recreates from saved state gets null here, and its buttons then use a parent fragment or
   * activity that implements the listener.
   */
  private var listener: NearbyShopsViewHolderListener? = null

  /**
   * Prefers the listener given to newInstance, then the parent fragment, then the activity. It
   * returns null if none of them implements the interface, and button taps then do nothing.
   */
  private fun hostListener(): NearbyShopsViewHolderListener? =
    listener
      ?: (parentFragment as? NearbyShopsViewHolderListener)
      ?: (activity as? NearbyShopsViewHolderListener)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding: FragmentNearbyShopSlideBinding =
      FragmentNearbyShopSlideBinding.inflate(inflater, container, false)

    val context: Context = requireContext()
    // Requires the shop argument that newInstance puts in the bundle; if there are no arguments or
    // the key is missing, the cast to a non-null Shop throws.
    val shop: Shop = arguments?.get("shop") as Shop
    // Unavailable shops count as out of network, and this flag drives the distance format and the
    // ratings visibility below.
    val inNetwork = shop.isUnavailable.not()

    val isVerified =
      when {
        shop.isMSIVerifiedV2 -> true
        else -> false
      }
    // INVISIBLE rather than GONE keeps the badge's space, so the rest of the layout does not shift
    // for unavailable shops.
    binding.shopImgBadge.visibility =
      when (shop.isUnavailable) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
      }
    binding.shopImgBadge.setImageResource(
      when {
        isVerified -> R.drawable.ic_badge
        else -> R.drawable.ic_check_circle
      },
    )

    // The same green tint applies to either badge image.
    binding.shopImgBadge.setColorFilter(ContextCompat.getColor(context, R.color.fl_green_500))

    binding.shopInNetworkTxt.visibility =
      when (shop.isUnavailable) {
        true -> View.GONE
        else -> View.VISIBLE
      }
    binding.shopVerifiedTransactionTxt.visibility =
      when (shop.isMSIVerifiedV2) {
        true -> View.VISIBLE
        else -> View.GONE
      }
    binding.shopTxtName.text = shop.name

    binding.shopTxtAddress.text = shop.address()

    val distance: Double? = shop.distance

    // With no distance, the text view keeps whatever text the layout gives it.
    if (distance != null) {
      val distanceFormatted: String =
        when (inNetwork) {
          true ->
            getString(
              R.string.fragment_home_nearby_directory_distance_format_with_separator,
              distance.roundTwoDecimalPlaces().formatNumber(),
            )

          else ->
            getString(
              R.string.fragment_home_nearby_directory_distance_format,
              distance.roundTwoDecimalPlaces().formatNumber(),
            )
        }
      binding.shopTxtDistance.text = distanceFormatted
    }

    binding.shopImg.loadImageFromUrl(shop.logo, R.drawable.ic_building)

    val ratings: RatingViewBinding = binding.shopRatingsView

    ratings.root.visibility =
      when (inNetwork) {
        true -> View.VISIBLE
        else -> View.INVISIBLE
      }
    ratings.showRatings(context, shop.averageReviewRating, shop.calculatedReviewsCount)

    // The listener is looked up on each tap instead of being captured here, so a recreated
    // fragment can still reach its host.
    binding.viewBtn.setOnClickListener {
      hostListener()?.viewShopSelected(shop)
    }

    binding.imHereBtn.visibility =
      when (shop.isUnavailable) {
        true -> View.GONE
        else -> View.VISIBLE
      }
    binding.imHereBtn.setOnClickListener {
      hostListener()?.imHereSelected(shop)
    }

    return binding.root
  }

  companion object {
    fun newInstance(
      shop: Shop,
      listener: NearbyShopsViewHolderListener,
    ): NearbyShopSlideFragment =
      NearbyShopSlideFragment().apply {
        // The shop survives fragment recreation through the arguments bundle; the listener set on
        // the next line does not.
        arguments = bundleOf("shop" to shop)
        this.listener = listener
      }
  }
}
