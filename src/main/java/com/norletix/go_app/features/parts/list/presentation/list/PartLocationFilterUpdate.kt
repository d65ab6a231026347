package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go_app.views.compose.selection.OptionsState
import kotlinx.coroutines.flow.update

private suspend fun PartListViewModel.updatePartLocationFilter(
    newState: PartListState
) {

    // Options are fetched with the current state's params, and the single selected location
    // becomes a one-entry map keyed by its own key.
    _listState.update { currentState ->
        newState.copy(
            isLoading = true,
            isError = false,
            filterSheetState = newState.filterSheetState.copy(
                options = OptionsState.Success,
                values =getPartLocations(params = currentState.filterParams())
            ),
            selectedOptions = mapOf(
                newState.filterSelection.partLocation.key to newState.filterSelection.partLocation
            )
        )
    }
}
