/*
 * Plain JUnit tests of ShopDirectoryViewState with no Android runner. A fixed set of four shops
 * checks how found shops are split into mobile, preferred and other sections, and how the
 * view-shops button text follows loading, success and error. A last test checks that setting any
 * one ShopFilter field marks the filter as applied.
 */
package com.norletix.go_app.features.shop_directory

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.shop.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Shop directory: sorting found shops into mobile, preferred and other sections, and the "view shops" button. */
class ShopDirectoryViewStateTest {
    /**
     * Builds a minimal Shop with empty features; only the id, the mobile flag and the preferred
     * flag vary.
     */
    private fun shop(id: Int, mobile: Boolean?, preferred: Boolean = false) =
        Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList(), id = id, mobileProvider = mobile, isPreferred = preferred)
    /**
     * Shop 1 is mobile only, shop 2 is mobile and preferred, shop 3 is preferred with an unknown
     * mobile flag, and shop 4 is neither.
     */
    private val mobile = shop(1, mobile = true)
    private val preferredMobile = shop(2, mobile = true, preferred = true)
    private val preferred = shop(3, mobile = null, preferred = true)
    private val plain = shop(4, mobile = false)

    @Test
    fun foundShopsAreSplitIntoSectionsAndCounted() {
        // Traced: mobile holds shops 1 and 2, preferred holds 2 and 3, and other holds only 4.
        // Shop 2 sits in two sections, and the button counts all 4 found shops.
        val state = ShopDirectoryViewState(NetworkState.Success(listOf(mobile, preferredMobile, preferred, plain)))
        assertEquals(listOf(1, 2), state.mobileShops!!.map { it.id })
        assertEquals(listOf(2, 3), state.preferredShops!!.map { it.id })
        assertEquals(listOf(4), state.otherShops!!.map { it.id })
        assertEquals(UiText.StringResource(R.string.fragment_shop_directory_view_shops, 4), state.viewFilteredButtonText)
        assertFalse(state.shopsIsLoading || state.shopsHasError)

        // With only a plain shop, the empty sections are null rather than empty lists.
        val onlyPlain = ShopDirectoryViewState(NetworkState.Success(listOf(plain)))
        assertNull(onlyPlain.mobileShops)
        assertNull(onlyPlain.preferredShops)
    }

    @Test
    fun loadingAndFailureChangeTheButtonAndHideTheSections() {
        // The state is loading by default.
        val loading = ShopDirectoryViewState()
        assertEquals(UiText.StringResource(R.string.loading_plain_text), loading.viewFilteredButtonText)
        assertTrue(loading.shopsIsLoading)
        // An error with a null payload still reads as failed, with shops null.
        val failed = ShopDirectoryViewState(NetworkState.Error(null))
        assertEquals(UiText.StringResource(R.string.fragment_shop_directory_failed_to_load_shops), failed.viewFilteredButtonText)
        assertTrue(failed.shopsHasError)
        assertNull(failed.shops)
    }

    @Test
    fun anyChosenFilterCountsAsApplied() {
        assertFalse(ShopDirectoryViewState.ShopFilter().isFilterApplied)
        assertTrue(ShopDirectoryViewState.ShopFilter(openNow = true).isFilterApplied)
        // A rating of 0.0 counts as applied, because only an unset rating counts as not applied.
        assertTrue(ShopDirectoryViewState.ShopFilter(rating = 0.0).isFilterApplied)
        assertTrue(ShopDirectoryViewState.ShopFilter(networkStatusFilter = ShopDirectoryViewState.NetworkStatusFilter.Unavailable).isFilterApplied)
        // A non-empty national-shops list counts as applied.
        assertTrue(ShopDirectoryViewState.ShopFilter(nationalShopsFilters = listOf(plain)).isFilterApplied)
    }
}
