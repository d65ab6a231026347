/*
 * Installs a caller-built part list state and turns it into a loaded filter sheet that shows
 * part-location options.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go_app.views.compose.selection.OptionsState
import kotlinx.coroutines.flow.update

internal suspend fun PartListViewModel.updatePartLocationFilter(
    newState: PartListState
) {

    // The temporary selections become a one-entry map keyed by the chosen location's key, and
    // options are fetched with the filter params of the state being replaced.
    _listState.update { currentState ->
        newState.copy(
            isFilterLoad = true,
            filterSheetState = newState.filterSheetState.copy(
                optionsState = OptionsState.Success,
                pageableOptions = getPartLocations(filterParams = currentState.filterParams())
            ),
            tempUserSelections = mapOf(
                newState.filterSelection.partLocation.key to newState.filterSelection.partLocation
            )
        )
    }
}
