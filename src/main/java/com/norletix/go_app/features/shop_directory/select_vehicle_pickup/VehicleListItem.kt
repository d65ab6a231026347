/*
 * Turns a list index into a clickable vehicle row. The suggestion is read by position, and a click
 * handler built from the event callback and that suggestion is remembered. The row is drawn full
 * width with padding, always enabled, and shows the suggestion's own content.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.compose.wrappers.instrumentClickableEnabled

import com.norletix.go_app.models.shop.VehicleSuggestion

// Renders one clickable vehicle suggestion row of the vehicle list.
internal class VehicleListItem(
    private val items: List<VehicleSuggestion>,
    private val onEvent: (Any) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val vehicleSuggestion = items[index]
        val vehicle = vehicleSuggestion.vehicle
        // Because remember is keyed on both onEvent and the suggestion, the handler is rebuilt
        // only when either one changes. An unchanged row keeps the same handler instance across
        // recompositions.
        val onClick =
            remember(onEvent, vehicleSuggestion) {
                VehicleSuggestionClick(
                    onEvent,
                    vehicleSuggestion,
                )
            }
        VehicleRow(
            vehicle = vehicle,
            isEnabled = true,
            modifier =
                Modifier
                    .instrumentClickableEnabled(
                        onClick = onClick,
                    ).fillMaxWidth()
                    .padding(16.dp),
            vehicleSuggestionContent = { VehicleSuggestionContent(vehicleSuggestion = vehicleSuggestion) },
        )
    }
}
