/*
 * Pairs a NearbyShopsState with a sort position and enabled flag under the NEARBY_SHOPS key.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.models.home.NearbyShopsState

data class NearbyShopsWidgetState(
    val state: NearbyShopsState,
    override val sortIndex: Int,
    override val enabled: Boolean = true
) : WidgetState(WidgetKey.NEARBY_SHOPS, sortIndex, enabled)
