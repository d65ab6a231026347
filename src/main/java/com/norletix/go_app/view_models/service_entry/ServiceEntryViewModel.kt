package com.norletix.go_app.view_models.service_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.service_entry.ServiceEntry

class ServiceEntryViewModel(sessionService: SessionService) : ViewModel() {

    /**
     * Saved and selected entries are wrapped in Event, while the documents entry is held bare, so
     * a newly attached observer gets that last entry again as it is.
     */
    private val savedServiceEntry = MutableLiveData<Event<ServiceEntry>>()
    val serviceEntrySaved: LiveData<Event<ServiceEntry>> = savedServiceEntry

    private val selectedServiceEntry = MutableLiveData<Event<ServiceEntry>>()
    val serviceEntrySelected: LiveData<Event<ServiceEntry>> = selectedServiceEntry

    private val updatedServiceEntryAttachments = MutableLiveData<Event<ServiceEntry>>()
    val serviceEntryAttachmentsUpdated: LiveData<Event<ServiceEntry>> = updatedServiceEntryAttachments

    private val viewDocumentsSelected = MutableLiveData<ServiceEntry>()
    val viewDocuments: LiveData<ServiceEntry> = viewDocumentsSelected

    /**
     * Read once when the view model is built; this property is never reassigned.
     */
    val account = sessionService.account

    fun serviceEntrySaved(serviceEntry: ServiceEntry) {
        savedServiceEntry.value = Event(serviceEntry)
    }

    fun serviceEntrySelected(serviceEntry: ServiceEntry) {
        selectedServiceEntry.value = Event(serviceEntry)
    }

    fun viewDocuments(serviceEntry: ServiceEntry) {
        viewDocumentsSelected.value = serviceEntry
    }
}
