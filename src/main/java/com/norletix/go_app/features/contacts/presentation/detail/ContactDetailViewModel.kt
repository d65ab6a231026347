/*
 * Loads one contact for a detail screen and exposes it as Compose state. On creation, and again on
 * each Reload event, load fetches the contact and contact-type custom fields, builds display
 * details with the session account, signs the image URL and publishes Details. Errors publish
 * LoadError instead.
 */
package com.norletix.go_app.features.contacts.presentation.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.services.FileService
import timber.log.Timber
import javax.inject.Inject

class ContactDetailViewModel @Inject constructor(
    val contactRepository: ContactRepository,
    val customFieldRepository: CustomFieldRepository,
    val sessionService: SessionService,
    val fileService: FileService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val state: MutableState<ContactDetailState> = mutableStateOf<ContactDetailState>(ContactDetailState.Loading)

    /**
     * The id comes from the saved-state key "id"; if it is absent, load returns at once and state
     * stays Loading.
     */
    private var contact = Contact(id = savedStateHandle["id"])

    init {
        load()
    }

    private fun load(reload: Boolean = false) {
        val id = contact.id ?: return
        run(viewModelScope) {
            work {
                // A reload keeps the shown data visible as Reloading only when Details already
                // exist; after LoadError it falls back to Loading.
                state.value = if (reload && state.value is ContactDetailState.Details) {
                    ContactDetailState.Reloading((state.value as ContactDetailState.Details).data)
                } else ContactDetailState.Loading

                // Storing the fetched contact means later reloads use the id it carries.
                val contact = contactRepository.getContact(contactId = id).also { this@ContactDetailViewModel.contact = it }
                val customFields = customFieldRepository.getCustomFields(CustomField.Type.CONTACT)

                val details =
                    ContactDetailBuilder(sessionService.account).buildDetails(contact, customFields)
                // A null image URL stays null; otherwise it is swapped for the result of
                // getSignedFileUrl before display.
                val contactWithUrl =
                    contact.copy(defaultImageUrl = contact.defaultImageUrl?.let { fileService.getSignedFileUrl(it) })

                state.value = ContactDetailState.Details(DetailData(contactWithUrl, details))
            }

            onError {
                Timber.e(it)

                // This also replaces a Reloading state, so data shown before a failed reload is
                // dropped.
                state.value = ContactDetailState.LoadError
            }
        }
    }

    fun onEvent(event: ContactDetailEvent) {
        when (event) {
            is ContactDetailEvent.Reload -> load(reload = true)
        }
    }
}
