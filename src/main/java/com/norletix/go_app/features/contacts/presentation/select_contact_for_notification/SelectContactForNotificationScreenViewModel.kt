/*
 * Backs the contact picker: it seeds the selection from saved navigation arguments, pages contacts
 * from the repository and reacts to UI events. Query changes pass through a debounce, which
 * replaces the contacts flow in state, so the UI must collect the latest flow. Taps toggle ids in
 * the selected set. Close and Save leave the screen through one-off effects rather than state.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.dialog.select.Searchable
import javax.inject.Inject

class SelectContactForNotificationScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val contactRepository: ContactRepository
) : ViewModel(), SelectContactForNotificationScreenContract {

    /**
     * One-off effects go through this delegate so they are not replayed the way StateFlow replays
     * the latest state.
     */
    private val effectDelegate = EffectFlowViewModel<SelectContactForNotificationScreenContract.Effect>()

    override val effect
        get() = effectDelegate.effect

    override fun sendEffect(effect: SelectContactForNotificationScreenContract.Effect) =
        effectDelegate.sendEffect(effect)

    /**
     * The first list loads with an empty query, and a pre-selection passed as a fragment argument
     * is restored, falling back to nothing selected.
     */
    private val _state = MutableStateFlow(
        SelectContactForNotificationScreenContract.State(
            contacts = createContactFlow(query = ""),
            selectedContactsAccountMembershipIds = savedStateHandle.get<Set<Int>>(
                SelectContactForNotificationFragment.ARG_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS
            ) ?: emptySet(),
        )
    )

    // Rebuilds the contact list for the latest query, using debounce's default delay
    private val debounceSearch : (String) -> Unit = debounce<String>(
        coroutineScope = viewModelScope
    ) { query ->
        _state.update {
            it.copy(
                contacts = createContactFlow(query)
            )
        }
    }

    override val state: StateFlow<SelectContactForNotificationScreenContract.State>
        get() = _state


    override fun onEvent(event: SelectContactForNotificationScreenContract.Event) {
        when (event) {
            is SelectContactForNotificationScreenContract.Event.ContactTapped -> {
                // Tapping toggles the contact. For example, with {3, 7} selected, tapping contact
                // 7 gives {3}, and tapping contact 5 gives {3, 5}.
                val isSelected = state.value.isSelected(event.contact)

                _state.update { state ->
                    val updatedSelectedContactsAccountMembershipsIds =
                        if (isSelected) {
                            state.selectedContactsAccountMembershipIds.filter { it != event.contact.accountMembershipId }.toSet()
                        } else {
                            // setOfNotNull means a contact with no membership id adds nothing, so
                            // the set holds only real ids.
                            state.selectedContactsAccountMembershipIds + setOfNotNull(event.contact.accountMembershipId)
                        }

                    state.copy(selectedContactsAccountMembershipIds = updatedSelectedContactsAccountMembershipsIds)
                }
            }
            is SelectContactForNotificationScreenContract.Event.QueryChanged -> {
                // Rapid typing is coalesced, so a new paged query is built only after input
                // pauses.
                debounceSearch(event.query)
            }
            is SelectContactForNotificationScreenContract.Event.Close -> {
                sendEffect(SelectContactForNotificationScreenContract.Effect.Dismiss)
            }
            is SelectContactForNotificationScreenContract.Event.Save -> {
                // Save emits the current selection as it stands, with no extra check here.
                val accountMembershipIds = state.value.selectedContactsAccountMembershipIds
                sendEffect(
                    SelectContactForNotificationScreenContract.Effect.Save(accountMembershipIds)
                )
            }
        }
    }

    /**
     * Each call builds a new paged source. It combines the search text with fixed filters and
     * caches pages in viewModelScope, so a collector that restarts reuses loaded pages instead of
     * refetching.
     */
    private fun createContactFlow(query: String): Flow<PagingData<Contact>> =
        contactRepository.getContactsPaged(
            query = mapOf(
                Searchable.Query.SEARCHABLE_BY_NAME.queryDefinition to query,
                "include_scheduled_at_reminders" to "true",
                "q[user_id_not_null]" to "true"
            )
        ).cachedIn(viewModelScope)
}
