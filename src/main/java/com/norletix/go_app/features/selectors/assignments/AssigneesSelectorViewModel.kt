/*
 * Drives the assignee picker. It checks connectivity, then publishes a paged contact flow through
 * uiState, or NoConnection when offline or when loading fails. getPagingRepository builds a new
 * ContactsRepository from the current queryString. A search update stores the text and calls load
 * again.
 */
package com.norletix.go_app.features.selectors.assignments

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
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import com.norletix.go_app.features.selectors.contacts.ContactsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class AssigneesSelectorViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val contactsApi: ContactsApi,
) : PagingListViewModel<Contact, ContactDto>(), Connectivity by GoConnectivity(context) {

    sealed class UiState {
        object Loading : UiState()
        object NoConnection : UiState()
        data class Success(val allContacts: Flow<PagingData<Contact>>) : UiState()
    }

    val uiState: MutableState<UiState> = mutableStateOf(UiState.Loading)

    /**
     * getPagingRepository reads this each time it runs, so onSearchUpdated sets it before
     * reloading.
     */
    private var queryString = ""

    init {
        load()
    }

    private fun load() {
        // Checked before any request, so a reload while offline sets NoConnection again without
        // calling getItems.
        if (!isConnected()) {
            uiState.value = UiState.NoConnection
            return
        }

        // launchIn collects this flow, which runs getItems and sets Success. catch turns any
        // exception thrown upstream into NoConnection, so it does not reach viewModelScope.
        flow<Unit> { uiState.value = UiState.Success(getItems()) }.catch { uiState.value = UiState.NoConnection }
            .launchIn(viewModelScope)
    }

    override fun getPagingRepository(): PagingRepository<Contact, ContactDto> {
        return ContactsRepository(queryString, contactsApi)
    }

    override fun onSearchUpdated(search: String) {
        // Set before reload so that a repository built afterwards uses the new search text.
        this.queryString = search
        reload()
    }

    fun reload() {
        load()
    }
}
