/*
 * Holds the state for the assets map widget: its vehicles and string preferences, tagged
 * WidgetKey.ASSETS_MAP and enabled by default.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.vehicle.Vehicle

data class AssetsMapWidgetState(
    override val sortIndex: Int,
    override val enabled: Boolean = true,
    val vehicles: List<Vehicle>,
    val preferences: List<Preference<String>>
) : WidgetState(WidgetKey.ASSETS_MAP, sortIndex, enabled)
