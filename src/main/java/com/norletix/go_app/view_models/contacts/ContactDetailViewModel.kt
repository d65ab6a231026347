/*
 * Supplies a contact's detail rows as NetworkState LiveData. One request reloads the contact by id
 * once details is observed, and another fetches the definitions of contact custom fields. Both
 * states are merged into one, and its success value is built by ContactDetailBuilder from the
 * contact, the optional account and the definitions. Fetched values replace the stored contact and
 * field list, which contact() then exposes.
 */
package com.norletix.go_app.view_models.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.extensions.makeSafeApiRequest

import com.norletix.go_app.extensions.combineAndComputeNetworkState
import com.norletix.go_app.features.contacts.detail.ContactDetailBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.views.list.form.ListData

class ContactDetailViewModel(
    private var contact: Contact,
    private val account: Account?
) : ViewModel() {
    private val contactRepository: ContactRepository = appRepositories().contactRepository
    private val customFieldRepository: CustomFieldRepository = appRepositories().customFieldRepository
    private var customFields: List<CustomField> = listOf()

    /**
     * Seeded with the constructor contact, so the switchMap below sends its request as soon as
     * details gains an observer. This private trigger is set nowhere else, so the request runs
     * once.
     */
    private val reloadTrigger = MutableLiveData(contact)
    private val getContact: LiveData<NetworkState<Contact>> = reloadTrigger.switchMap {
        makeSafeApiRequest { contactRepository.getContact(contact.id) }
    }
    private val getCustomFields =
        customFieldRepository.getCustomFieldDefinitions(CustomField.Type.CONTACT)

    /**
     * Three lambdas are passed in order: one gives Loading, one builds Success, and one gives
     * Error with the contact state's response body. The custom field state is ignored by the
     * loading and error lambdas.
     */
    val details: LiveData<NetworkState<List<ListData>>> =
        getContact.combineAndComputeNetworkState(
            getCustomFields,
            { _, _ -> NetworkState.Loading<List<ListData>>() },
            { contactState, customFieldDefinitions ->
                contactState?.data?.let { contact = it }
                // Null data leaves the earlier values in place, so the builder falls back to the
                // constructor contact and an empty field list.
                customFieldDefinitions?.data?.let { customFields = it }
                NetworkState.Success(
                    ContactDetailBuilder()
                        .buildDetails(contact, account, customFields)
                )
            },
            { contactState, _ -> NetworkState.Error<List<ListData>>(contactState?.responseBody) }
        )

    /**
     * Returns the fetched contact once the success lambda has seen data, and otherwise the
     * constructor contact.
     */
    fun contact() = contact
}
