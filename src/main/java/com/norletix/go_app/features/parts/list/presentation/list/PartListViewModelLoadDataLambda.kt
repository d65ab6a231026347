/*
 * Reads four saved choices for this user, account and screen: sort, category, location and
 * availability. It combines them into one PartsFilterSelection and writes that selection, with
 * flags derived from it and from account permissions, into the list state. It then starts the
 * parts query from that updated state.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilterSelection
import com.norletix.go_app.features.parts.list.presentation.util.PartsUtils
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import kotlinx.coroutines.flow.updateAndGet

// Restores the saved sort and filter choices, updates the list state and fetches the parts.
internal suspend fun PartListViewModel.loadDataLambda() {
    // Each read throws IllegalArgumentException when the user or account id is null. Only the
    // first entry of the returned map counts, and an empty map falls back to the default sort.
    val mapWithSort = filterSelectionUseCases.getFilterOptions.invoke(user?.id ?: throw IllegalArgumentException("User not logged in"), account.id ?: throw IllegalArgumentException("User not logged in"), screenName, "SORT_OPTIONS").entries
    val selectedsort = mapWithSort.firstOrNull()?.value ?: PartsFilterSelection.defaultSortByOption
    // Category keeps the whole returned map, while sort, location and availability each keep one
    // value.
    val selectedCategory = filterSelectionUseCases.getFilterOptions.invoke(user?.id ?: throw IllegalArgumentException("User not logged in"), account.id ?: throw IllegalArgumentException("User not logged in"), screenName, "PART_CATEGORY")
    val mapWithLocation = filterSelectionUseCases.getFilterOptions.invoke(user?.id ?: throw IllegalArgumentException("User not logged in"), account.id ?: throw IllegalArgumentException("User not logged in"), screenName, "PART_LOCATION").entries
    val selectedLocation = mapWithLocation.firstOrNull()?.value ?: PartsFilterSelection.defaultValue
    val mapWithAvailability = filterSelectionUseCases.getFilterOptions.invoke(user?.id ?: throw IllegalArgumentException("User not logged in"), account.id ?: throw IllegalArgumentException("User not logged in"), screenName, "PART_AVAILABILITY").entries
    val selectedAvailability = mapWithAvailability.firstOrNull()?.value ?: PartsFilterSelection.defaultValue
    val selectionModifier = PartsFilterSelection(selectedsort,selectedCategory,selectedLocation,selectedAvailability)
    // updateAndGet returns the state after the copy, so the query below sees the new filter
    // selection.
    val newState = _listState.updateAndGet { currentState ->
        currentState.copy(
            showFab = account.canCreate(
                PermissionTypes.PARTS
            ),
            partsFilters = PartsUtils.getPartFilters(account.hasModuleFeature(PartsModule(), PartsModule.Features.Tracking), selectionModifier),
            showClearAllFilterButton = PartsUtils.isFilterApplied(selectionModifier),
            filterSelection = selectionModifier,
            showQuantity = account.hasModuleFeature(
                PartsModule(), PartsModule.Features.Tracking
            ),
            isFilterLoad = true
        )
    }
    getParts(newState.queryPartsParams())
}
