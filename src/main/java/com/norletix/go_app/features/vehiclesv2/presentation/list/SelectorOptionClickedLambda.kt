/*
 * Callable that wraps the tapped SelectorSheetOption in OnOptionClicked and forwards it to the
 * event handler, one event per call.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

private class SelectorOptionClickedLambda(
    private val event: (VehicleListEvent) -> Unit,
) : (SelectorSheetOption) -> Unit {
    override fun invoke(option: SelectorSheetOption) {
        event(VehicleListEvent.OnOptionClicked(option))
    }
}
