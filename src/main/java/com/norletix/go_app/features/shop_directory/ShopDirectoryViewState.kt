/*
 * Holds the shop directory screen's immutable state and derives display values from it. At
 * construction, the private shop-list network state is unpacked into the list, loading and error
 * flags, a button label and three groupings of shops; the feature and national-shop states are
 * unpacked the same way. Every derived value is computed once in the constructor, so changed state
 * must be built with copy to be recomputed.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopFeature

data class ShopDirectoryViewState(
	private val shopsNetworkState: NetworkState<List<Shop>> = NetworkState.Loading(),
	val query: String = "",
	val screenState: ScreenState = ScreenState.ShopSearch,
	val shopFilter: ShopFilter = ShopFilter(),
	val shopFeaturesNetworkState: NetworkState<List<ShopFeature>>? = null,
	val nationalShopsNetworkState: NetworkState<List<Shop>>? = null,
	val initialLoadCompleted: Boolean = false
) {
	/**
	 * Success with null data counts as 0 shops; Error or any other state shows the failure text.
	 */
	val viewFilteredButtonText: UiText = when (shopsNetworkState) {
		is NetworkState.Loading -> UiText.StringResource(R.string.loading_plain_text)
		is NetworkState.Success -> UiText.StringResource(
			R.string.fragment_shop_directory_view_shops,
			shopsNetworkState.data?.size ?: 0
		)
		else -> UiText.StringResource(R.string.fragment_shop_directory_failed_to_load_shops)
	}

	val shops: List<Shop>? = (shopsNetworkState as? NetworkState.Success)?.data
	val shopsIsLoading: Boolean = shopsNetworkState is NetworkState.Loading
	val shopsHasError: Boolean = shopsNetworkState is NetworkState.Error

	val shopFeatures = (shopFeaturesNetworkState as? NetworkState.Success)?.data
	/**
	 * A null state leaves both flags false and shopFeatures null, the same as for national shops
	 * below.
	 */
	val shopFeaturesIsLoading = shopFeaturesNetworkState is NetworkState.Loading
	val shopFeaturesHasError = shopFeaturesNetworkState is NetworkState.Error

	val nationalShops = (nationalShopsNetworkState as? NetworkState.Success)?.data
	val nationalShopsIsLoading = nationalShopsNetworkState is NetworkState.Loading
	val nationalShopsHasError = nationalShopsNetworkState is NetworkState.Error

	/**
	 * Only shops whose mobileProvider is exactly true are kept, and an empty result becomes null.
	 */
	val mobileShops: List<Shop>? = (shopsNetworkState as? NetworkState.Success)?.data
		?.filter { it.mobileProvider == true }
		?.takeIf { it.isNotEmpty() }

	val preferredShops: List<Shop>? = (shopsNetworkState as? NetworkState.Success)?.data
		?.filter { it.isPreferred }
		?.takeIf { it.isNotEmpty() }

	/**
	 * A shop that is both mobile and preferred appears in both lists above; this list holds shops
	 * that are neither, so shops [mobile, preferred, plain] give one shop to each list.
	 */
	val otherShops: List<Shop>? = (shopsNetworkState as? NetworkState.Success)?.data
		?.filter { it.mobileProvider != true && it.isPreferred.not() }
		?.takeIf { it.isNotEmpty() }

	data class ShopFilter(
		val openNow: Boolean = false,
		val networkStatusFilter: NetworkStatusFilter? = null,
		val verifiedShopFilter: VerifiedStatusFilter? = null,
		val shopFeaturesFilters: List<ShopFeature> = emptyList(),
		val nationalShopsFilters: List<Shop> = emptyList(),
		val rating: Double? = null
	) {
		/**
		 * True as soon as any field differs from its default.
		 */
		val isFilterApplied = openNow || networkStatusFilter != null || verifiedShopFilter != null || shopFeaturesFilters.isNotEmpty() || nationalShopsFilters.isNotEmpty() || rating != null
	}

	enum class NetworkStatusFilter(val value: String) {
		Verified("verified"),
		Unverified("unverified"),
		Unavailable("unavailable")
	}

	enum class VerifiedStatusFilter(val value: String) {
		Verified("verified"),
		Unverified("unverified")
	}

	/**
	 * ShopSearch is a single object, so a lastState set on it is shared by every use of it.
	 */
	sealed class ScreenState(var lastState: ScreenState? = null) {
		object ShopSearch : ScreenState()

		class ShopFilter(val filterType: ShopFilterType) : ScreenState()
	}

	enum class ShopFilterType(val isMultiSelect: Boolean) {
		AllShops(true),
		NetworkStatus(false),
		VerifiedStatus(false),
		ShopFeatures(true)
	}
}
