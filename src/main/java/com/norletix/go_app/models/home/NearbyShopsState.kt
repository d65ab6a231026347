/*
 * Models the nearby-shops section as one of two states: a list of shops with a mutable position
 * into it, or no location, optionally showing a location-request message.
 */
package com.norletix.go_app.models.home

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.models.shop.Shop

sealed class NearbyShopsState {
    @StabilityInferred(parameters = 0)
    data class HasShops(
        val shops: List<Shop>,
        var currentIndex: Int
    ) : NearbyShopsState()
    @StabilityInferred(parameters = 1)
    data class NoLocation(
        val showNearbyShopsLocationRequestMsg: Boolean = true
    ) : NearbyShopsState()
}
