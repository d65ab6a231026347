/*
 * Backs a single-choice picker for the location that a part line item draws from. buildUIModels
 * turns the part's locations into rows: an optional empty-choice row, then inventory locations,
 * then non-inventory locations. Section headers and available quantities appear only when the
 * parts module's Tracking feature is on. The chosen location lives in
 * editableSelectedPartLocation; listData rebuilds from it through switchMap, and onItemSelected
 * writes a tapped row back, which rebuilds the rows again. cancel() reports whether that choice
 * still equals the one passed in.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.part_location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.form.ListData

class PartLocationSelectorViewModel(
    val part: Part,
    private val selectedPartLocation: PartLocation?,
    val account: Account
) : ViewModel() {

    private val _cancel = MutableLiveData<Boolean>()
    val cancel: LiveData<Boolean> = _cancel

    private val editableSelectedPartLocation = MutableLiveData(selectedPartLocation)
    fun selectedPartLocation() = editableSelectedPartLocation.value

    fun cancel() {
        // Posts true when nothing changed, and false when the user picked another location.
        _cancel.value = editableSelectedPartLocation.value == selectedPartLocation
    }

    val listData: LiveData<List<ListData>> = editableSelectedPartLocation.switchMap {
        MutableLiveData(buildUIModels(part, it))
    }

    fun onItemSelected(isSelected: Boolean, position: Int) {
        // Deselect events are ignored, so the choice moves only when a row is selected.
        if (isSelected) {
            // The first row clears the selection when it is the empty-choice row
            if (position == 0 && !account.isLifoFifoEnabled() && account.requireLocationForPartLineItems == false) {
                editableSelectedPartLocation.value = null
            } else {
                // Headers shift positions, so the row is read from the current list instead of
                // being computed from an index. Header rows fail the type check below and change
                // nothing. If listData holds no value, the lookup yields null and the choice
                // stays.
                val itemSelected = listData.value?.get(position)
                if (itemSelected is SingleSelectViewHolder.Model) {
                    editableSelectedPartLocation.value = part.partLocation(itemSelected.id)
                }
            }
        }
    }

    private fun buildUIModels(part: Part, selectedPartLocation: PartLocation?) =
        arrayListOf<ListData>().apply {
            // A null partLocations list gives two empty groups, and locations that pass neither
            // filter are not listed.
            val inventoryLocations = part.partLocations?.filter { it.isInventoryLocation() } ?: listOf()
            val nonInventoryLocations = part.partLocations?.filter { it.isNonInventoryLocation() }
                ?: listOf()

            // This must match the test in onItemSelected, otherwise position 0 would clear the
            // choice while a real location is shown there.
            if (!account.isLifoFifoEnabled() && account.requireLocationForPartLineItems == false) {
                add(
                    SingleSelectViewHolder.Model(
                        id = null,
                        isSelected = editableSelectedPartLocation.value == null,
                        text = if (account.hasModuleFeature(
                                PartsModule(),
                                PartsModule.Features.Tracking
                            )
                        ) {
                            UiText.StringResource(R.string.fragment_part_location_selector_no_adjustment)
                                .asString(AlviVioApplication.applicationContext())
                        } else {
                            UiText.StringResource(R.string.fragment_part_location_selector_no_part_location)
                                .asString(AlviVioApplication.applicationContext())
                        },
                        showDivider = false
                    )
                )
            }

            if (inventoryLocations.isNotEmpty()) {
                val headerName = if (account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    )
                ) {
                    R.string.fragment_part_location_selector_pull_from_inventory
                } else {
                    R.string.fragment_part_location_selector_part_locations
                }

                // Without Tracking, the inventory rows follow with no header.
                if (account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    )
                ) {
                    add(SectionHeaderViewHolder.Model(name = headerName))
                }
                // Each inventory row's id is its location id, which onItemSelected later resolves.
                // With Tracking, a location named Shelf A with availableQuantity 4 reads "Shelf A
                // (4)", with the number as formatNumber renders it; a null quantity shows the name
                // alone.
                addAll(
                    inventoryLocations.mapIndexed { index, partLocation ->
                        SingleSelectViewHolder.Model(
                            id = partLocation.id,
                            isSelected = partLocation == selectedPartLocation,
                            text = if (account.hasModuleFeature(
                                    PartsModule(),
                                    PartsModule.Features.Tracking
                                )
                            ) {
                                "${partLocation.name}${partLocation.availableQuantity?.let { " (${it.formatNumber()})" } ?: ""}"
                            } else {
                                partLocation.name
                            },
                            showDivider = index != inventoryLocations.size - 1
                        )
                    }
                )
            }

            if (nonInventoryLocations.isNotEmpty()) {
                // Non-inventory rows get their header only with Tracking, and they never show a
                // quantity.
                if (account.hasModuleFeature(
                        PartsModule(),
                        PartsModule.Features.Tracking
                    )
                ) {
                    add(
                        SectionHeaderViewHolder.Model(
                            name = R.string.fragment_part_location_selector_non_inventory_locations
                        )
                    )
                }

                addAll(
                    nonInventoryLocations.mapIndexed { index, partLocation ->
                        SingleSelectViewHolder.Model(
                            id = partLocation.id,
                            isSelected = partLocation == selectedPartLocation,
                            text = partLocation.name,
                            showDivider = index != nonInventoryLocations.size - 1
                        )
                    }
                )
            }
        }
}
