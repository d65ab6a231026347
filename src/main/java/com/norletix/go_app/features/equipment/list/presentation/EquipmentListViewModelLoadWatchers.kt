/*
 * Opens the watcher selector sheet with a paged list of contacts that match the given search text.
 * WatcherOptionsFlow maps the use case results to selector options, and the result is cached in
 * viewModelScope and placed in the filter's selector sheet state.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentParameters
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

internal suspend fun EquipmentListViewModel.loadWatchers(searchQuery: String) {
    _equipmentListState.update { currentState: EquipmentListState ->
        val options = hashMapOf<String, SelectorSheetOption>()
        val getWatchersUseCase = equipmentUseCases.getWatchers
        val equipmentParameters = EquipmentParameters(searchQuery)
        val queryMap: Map<String, String> =
            equipmentParameters.queryWatchers()
        val contacts: Flow<PagingData<Contact>> = getWatchersUseCase(queryMap)
        val watcherOptionsFlow = WatcherOptionsFlow(contacts).cachedIn(viewModelScope)
        // The options are marked Success before any page has loaded, and the pending selections
        // start from the watchers already applied to the filter.
        currentState.copy(
            showBottomSheet = true,
            filterState = currentState.filterState.copy(
                selectorSheetState = currentState.filterState.selectorSheetState.copy(
                    optionsState = OptionsState.Success,
                    options = options,
                    pageableOptions = watcherOptionsFlow,
                ),
            ),
            updatedSelections = currentState.filterSelection.watcherFilter,
        )
    }
}
