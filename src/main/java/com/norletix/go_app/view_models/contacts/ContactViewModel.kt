package com.norletix.go_app.view_models.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle.Vehicle

class ContactViewModel : ViewModel() {

    // contact selected for viewing details
    private val selectViewDetails: MutableLiveData<Contact> = MutableLiveData()
    val viewDetailsSelected: LiveData<Contact> = selectViewDetails

    private val showContactForm: MutableLiveData<Contact?> = MutableLiveData()
    val showForm: LiveData<Contact?> = showContactForm

    // contact to be used in the app that has been pre-selected
    private val selectedContact: MutableLiveData<Contact> = MutableLiveData()
    val contactSelected: LiveData<Contact> = selectedContact

    // vehicle to be used in the app that has been pre-selected
    private val selectedVehicle: MutableLiveData<Vehicle> = MutableLiveData()
    val vehicleSelected: LiveData<Vehicle> = selectedVehicle

    // result of editing a referenced contact in the app
    private val updatedContact: MutableLiveData<Contact> = MutableLiveData()
    val contactUpdated: LiveData<Contact> = updatedContact

    // selected contact for viewing comments
    private val selectViewComments: MutableLiveData<Attachable> = MutableLiveData()
    val viewCommentsSelected: LiveData<Attachable> = selectViewComments

    // selected contact for viewing documents
    private val selectViewDocuments: MutableLiveData<Attachable> = MutableLiveData()
    val viewDocumentsSelected: LiveData<Attachable> = selectViewDocuments

    // selected contact for viewing photos
    private val selectViewPhotos: MutableLiveData<Attachable> = MutableLiveData()
    val viewPhotosSelected: LiveData<Attachable> = selectViewPhotos

    fun addContact() {
        // A null value marks the form as having no existing contact; editContact posts the contact
        // to edit instead.
        showContactForm.value = null
    }

    fun discardChanges() {
        // Re-posts the pre-selected contact as the update result, so contactUpdated observers get
        // it back unchanged. Does nothing if no contact was ever selected.
        selectedContact.value?.let {
            updatedContact.value = it
        }
    }

    fun editContact(contact: Contact) {
        showContactForm.value = contact
    }

    fun selectContact(contact: Contact) {
        selectedContact.value = contact
    }

    fun selectVehicle(vehicle: Vehicle?) {
        // A null vehicle is posted as is, so vehicleSelected observers can receive null.
        selectedVehicle.value = vehicle
    }

    fun updateContact(contact: Contact) {
        updatedContact.value = contact
    }

    fun viewDetails(contact: Contact) {
        selectViewDetails.value = contact
    }

    fun viewComments(contact: Contact) {
        // Contact is passed where Attachable is expected, so the comment, document and photo
        // streams share one type with other attachables.
        selectViewComments.value = contact
    }

    fun viewDocuments(contact: Contact) {
        selectViewDocuments.value = contact
    }

    fun viewPhotos(contact: Contact) {
        selectViewPhotos.value = contact
    }
}
