/*
 * Runs the priority selector screen: at creation and on each reload it checks connectivity, then
 * publishes either a no-connection state or a success state holding a paging flow of priorities.
 * Compose reads uiState as snapshot state, so each assignment to it triggers recomposition.
 */
package com.norletix.go_app.features.issues.view.priority

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go_app.core.arch.paging.PagingListViewModel
import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi
import com.norletix.go_app.features.issues.data.IssuePriorityDto
import com.norletix.go_app.features.issues.domain.IssuePrioritiesRepository
import com.norletix.go_app.features.issues.domain.IssuePriority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class PrioritySelectorViewModel @Inject constructor(@ApplicationContext context: Context, private val issuePrioritiesApi: IssuePrioritiesApi) :
    PagingListViewModel<IssuePriority, IssuePriorityDto>(),
    Connectivity by GoConnectivity(context) {

    sealed class UiState {
        object Loading : UiState()
        object NoConnection : UiState()
        data class Success(val priorities: Flow<PagingData<IssuePriority>>) : UiState()
    }

    /**
     * Starts as Loading, and only load changes it after that.
     */
    val uiState: MutableState<UiState> = mutableStateOf<UiState>(UiState.Loading)

    init {
        load()
    }

    private fun load() {
        // The check runs before anything else, so getItems is never called while offline.
        if (!isConnected()) {
            uiState.value = UiState.NoConnection
            return
        }
        // The flow only runs getItems inside viewModelScope. Any exception it throws becomes
        // NoConnection, whatever its cause.
        flow<Unit> {
            uiState.value = UiState.Success(getItems())
        }
            .catch { uiState.value = UiState.NoConnection }
            .launchIn(viewModelScope)
    }

    /**
     * Builds a new repository over the injected API on each call.
     */
    override fun getPagingRepository(): PagingRepository<IssuePriority, IssuePriorityDto> =
        IssuePrioritiesRepository(
            issuePrioritiesApi = issuePrioritiesApi
        )

    /**
     * The state is not reset to Loading first, so the previous state stays visible until load
     * assigns a new one.
     */
    fun reload() {
        load()
    }
}
