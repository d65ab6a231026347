/*
 * Adapts a single-select dialog listener to a vehicle callback: the selection is passed on only
 * when it is a Vehicle, while null or other Selectable items and the key are ignored.
 */
package com.norletix.go_app.features.home

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener

internal class VehicleSelectListener(
    private val onVehicleSelected: (Vehicle) -> Unit
) : SingleSelectableItemListener {
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        if (selectedItem is Vehicle) {
            onVehicleSelected(selectedItem)
        }
    }
}
