/*
 * Builds the state for the issue activities screen once, at construction: with no connection it
 * publishes NoConnection, otherwise Success holding the issue number from the saved state handle
 * and the paged item flow. The paging base class gets its data through getPagingRepository, which
 * builds an activities repository for the issue id.
 */
package com.norletix.go_app.features.issues.view.details.activities

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.Flow
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go_app.core.arch.paging.PagingListViewModel
import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.features.issues.data.IssueActivityDto
import com.norletix.go_app.features.issues.data.IssuesActivitiesApi
import com.norletix.go_app.features.issues.domain.IssueActivitiesRepository
import com.norletix.go_app.features.issues.domain.IssueActivity
import javax.inject.Inject

class IssueActivitiesViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val issuesActivitiesApi: IssuesActivitiesApi,
    private val savedStateHandle: SavedStateHandle,
) : PagingListViewModel<IssueActivity, IssueActivityDto>(), Connectivity {

    /**
     * Declared before init, so it is ready when init calls isConnected.
     */
    private val connectivity = GoConnectivity(context = context)

    /**
     * Starts as Loading, but init replaces it before the constructor returns.
     */
    val uiState = mutableStateOf<UiState>(UiState.Loading)

    init {
        uiState.value = if (!isConnected()) {
            UiState.NoConnection
        } else {
            // getNumber throws here if the number is missing, so construction fails rather than
            // showing a state.
            UiState.Success(
                number = getNumber(),
                items = getItems(),
            )
        }
    }

    fun getId(): Int {
        // A stored -1 is treated like a missing key, so both throw.
        val id = savedStateHandle.get<Int>("id") ?: -1
        if (id == -1) throw IllegalArgumentException("Issue ID is required")
        return id
    }

    fun getNumber(): Int {
        val number = savedStateHandle.get<Int>("number") ?: -1
        if (number == -1) throw IllegalArgumentException("Issue number is required")
        return number
    }

    sealed class UiState {
        object Loading : UiState()
        object NoConnection : UiState()
        data class Success(
            val number: Int,
            val items: Flow<PagingData<IssueActivity>>,
        ) : UiState()
    }

    /**
     * Reads the id on each call, throwing if it is absent.
     */
    override fun getPagingRepository(): PagingRepository<IssueActivity, IssueActivityDto> {
        return IssueActivitiesRepository(
            issueId = getId(),
            issuesActivitiesApi = issuesActivitiesApi,
        )
    }

    override fun isConnected(): Boolean = connectivity.isConnected()
}
