package com.norletix.go_app.view_models.service_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.service_reminder.ServiceReminder
import javax.inject.Inject

class ServiceReminderViewModel @Inject constructor() : ViewModel() {
    private val updatedServiceReminder = MutableLiveData<Event<ServiceReminder>>()
    val serviceReminderUpdated: LiveData<Event<ServiceReminder>>
        get() = updatedServiceReminder

    /**
     * Uses setValue, so callers must be on the main thread; each call wraps the reminder in a new
     * Event.
     */
    fun serviceReminderUpdated(serviceReminder: ServiceReminder) {
        updatedServiceReminder.value = Event(serviceReminder)
    }
}
