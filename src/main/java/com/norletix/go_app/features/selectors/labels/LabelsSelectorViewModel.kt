/*
 * Drives a label selector screen: on creation it checks connectivity through the delegated
 * Connectivity, then asks the paging base class for items and publishes them as Compose state.
 * getPagingRepository supplies the LabelsRepository that the base class pages through, and reload
 * repeats the same check-and-load path.
 */
package com.norletix.go_app.features.selectors.labels

import dagger.hilt.android.qualifiers.ApplicationContext

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import android.content.Context
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go_app.core.arch.paging.PagingListViewModel
import com.norletix.go_app.core.arch.paging.PagingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class LabelsSelectorViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val labelsApi: LabelsApi,
) : PagingListViewModel<Label, LabelDto>(), Connectivity by GoConnectivity(context) {

    val uiState = mutableStateOf<UiState>(UiState.Loading)

    init {
        load()
    }

    /**
     * Any exception thrown while getting the items lands in catch and shows as NoConnection, not
     * only network failures; launchIn runs the flow in viewModelScope, so the work stops when the
     * ViewModel is cleared.
     */
    private fun load() {
        if (!isConnected()) {
            uiState.value = UiState.NoConnection
            return
        }
        flow<Unit> {

            uiState.value = UiState.Success(allContacts = getItems())
        }.catch {
            uiState.value = UiState.NoConnection
        }.launchIn(viewModelScope)
    }

    public fun reload() {
        load()
    }


    /**
     * Each call builds a new LabelsRepository over the same labelsApi.
     */
    override fun getPagingRepository(): PagingRepository<Label, LabelDto> =
        LabelsRepository(labelsApi = labelsApi)

    /**
     * Success carries the paging Flow itself rather than a list, so the screen collects pages from
     * it.
     */
    sealed class UiState {
        data class Success(val allContacts: Flow<PagingData<Label>>) : UiState()
        object Loading : UiState()
        object NoConnection : UiState()
    }
}
