/*
 * Drives the paged asset picker screen. The route's vehiclesOnly flag seeds the query, and load()
 * publishes either NoConnection or a Success state that wraps the inherited paging flow. A search
 * swaps nameContains and reloads. getPagingRepository builds a repository from whatever
 * queryParameters holds at call time.
 */
package com.norletix.go_app.features.selectors.assets

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import androidx.paging.PagingData

import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.features.shortcuts.ui.AssetSelectorRoute
import com.norletix.go_app.core.arch.paging.PagingListViewModel
import com.norletix.go_app.core.arch.paging.PagingRepository

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AssetSelectorViewModel @Inject constructor(
    private val assetsApi: AssetsApi,
    private val connectivity: GoConnectivity,
    savedStateHandle: SavedStateHandle
) : PagingListViewModel<Asset, AssetDto>() {

    sealed class Event {
        data class Selected(val item: Asset) : Event()
    }

    sealed class UiState {
        object Loading : UiState()
        object NoConnection : UiState()
        data class Success(
            val items: Flow<PagingData<Asset>>,
            val selected: Asset? = null
        ) : UiState()
    }

    var queryParameters: AssetsRepository.QueryParameters

    val uiState = mutableStateOf<UiState>(UiState.Loading)

    /**
     * queryParameters must be assigned before load(), because getPagingRepository reads it.
     */
    init {
        val vehiclesOnly = savedStateHandle.toRoute<AssetSelectorRoute>().vehiclesOnly
        queryParameters = AssetsRepository.QueryParameters(vehiclesOnly = vehiclesOnly)
        load()
    }

    /**
     * Connectivity is checked only here, so returning online needs another load().
     */
    private fun load() {
        uiState.value = if (connectivity.isConnected()) {
            UiState.Success(getItems())
        } else {
            UiState.NoConnection
        }
    }

    override fun getPagingRepository(): PagingRepository<Asset, AssetDto> {
        return AssetsRepository(assetsApi, queryParameters)
    }

    /**
     * A selection is dropped unless the screen is in Success. Each reload builds a new Success,
     * which resets selected to null.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Event.Selected -> (uiState.value as? UiState.Success)?.let { state ->
                uiState.value = state.copy(selected = event.item)
            }
        }
    }

    /**
     * Other filters, such as vehiclesOnly, are kept by copy. Only the search text changes.
     */
    override fun onSearchUpdated(search: String) {
        queryParameters = queryParameters.copy(nameContains = search)
        load()
    }
}
