/*
 * Computes the watchers screen state from the issue id and number in the saved state handle, which
 * are read once at construction and make it throw if absent. load checks connectivity and
 * publishes NoConnection or Success with the number and a paged contact flow from the base class;
 * init runs it once and reload runs it again. The paging base class obtains data from
 * getPagingRepository, built for this issue id.
 */
package com.norletix.go_app.features.issues.view.details.watchers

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
import com.norletix.go_app.features.issues.domain.WatchersRepository
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import javax.inject.Inject

class WatchersViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val contactsApi: ContactsApi,
    savedStateHandle: SavedStateHandle,
) : PagingListViewModel<Contact, ContactDto>(), Connectivity {

    private val connectivity = GoConnectivity(context = context)

    /**
     * Both keys are read eagerly and declared above init, which needs number when it loads.
     */
    val id = savedStateHandle.get<Int>("id") ?: throw IllegalArgumentException("Issue ID is required")
    val number = savedStateHandle.get<Int>("number") ?: throw IllegalArgumentException("Issue number is required")

    val uiState = mutableStateOf<UiState>(UiState.Loading)

    init {
        load()
    }

    private fun load() {
        uiState.value = if (!isConnected()) {
            UiState.NoConnection
        } else {
            UiState.Success(
                number = number,
                items = getItems(),
            )
        }
    }

    override fun getPagingRepository(): PagingRepository<Contact, ContactDto> = WatchersRepository(
        issueId = id,
        contactsApi = contactsApi,
    )

    override fun isConnected(): Boolean = connectivity.isConnected()

    /**
     * Each reload builds a new Success with the result of a fresh getItems call.
     */
    fun reload() {
        load()
    }

    sealed class UiState {
        object Loading : UiState()
        object NoConnection : UiState()
        data class Success(
            val items: Flow<PagingData<Contact>>,
            val number: Int,
        ) : UiState()
    }
}
