/*
 * Swaps the list state's items for a new paged flow of part UI states, built from the given query
 * params and the selected part location.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.norletix.go_app.features.parts.list.presentation.toUiState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal suspend fun PartListViewModel.getPartsLambda(params: Map<String, String>) {
    _listState.update { currentState ->
        val getPartsFlow = partsUseCases.getParts.invoke(params, selectedPartLocationId = currentState.filterSelection.partLocation.key.toIntOrNull()).map { pagingData -> pagingData.map { it.toUiState() } }.cachedIn(viewModelScope)
        currentState.copy(
            items = getPartsFlow,
        )
    }
}
