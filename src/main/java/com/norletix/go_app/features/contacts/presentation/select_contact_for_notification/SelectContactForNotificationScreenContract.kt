/*
 * Defines the state, events and effects for a screen where the user searches contacts and picks
 * which ones to notify, tracked by account membership id. The view model turns each Event into a
 * new State or a one-off Effect, and State offers derived helpers so the UI never inspects the id
 * set directly.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import androidx.paging.PagingData

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go_app.models.contact.Contact

interface SelectContactForNotificationScreenContract :
    UnidirectionalViewModel<SelectContactForNotificationScreenContract.State, SelectContactForNotificationScreenContract.Event>,
    ViewModelWithEffect<SelectContactForNotificationScreenContract.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val query: String = "",
        val contacts: Flow<PagingData<Contact>> = emptyFlow(),
        val selectedContactsAccountMembershipIds: Set<Int>,
    ) {
        /**
         * Done stays disabled until at least one membership id is selected, so Save is only
         * offered with a non-empty choice.
         */
        val doneEnabled: Boolean
            get() = selectedContactsAccountMembershipIds.isNotEmpty()

        fun isSelected(contact: Contact): Boolean =
            selectedContactsAccountMembershipIds.contains(contact.accountMembershipId)
    }

    sealed interface Event {
        data class QueryChanged(val query: String) : Event
        data class ContactTapped(val contact: Contact) : Event
        data object Close : Event
        data object Save : Event
    }

    sealed interface Effect {
        data object Dismiss : Effect
        /**
         * Carries the chosen ids out of the screen, since the selection lives only in this state.
         */
        data class Save(val selectedContactsAccountMembershipIds: Set<Int>) : Effect
    }
}
