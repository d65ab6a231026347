package com.norletix.go_app.view_models.service_entry.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ServiceEntryFormViewModel : ViewModel() {

    // Loads the reminders in parallel and appends them to the form as line items
    fun addServiceReminders(reminderIds: List<Int>): Flow<Unit> = flow {
        // awaitAll fails as soon as any fetch fails, so the form is left unchanged. Results keep
        // the order of reminderIds.
        val serviceReminders = reminderIds.map { id ->
            viewModelScope.async {
                serviceReminderRepository.getServiceReminder(id)
            }
        }.awaitAll()
        val serviceEntryLineItems = convertServiceRemindersToServiceEntryLineItemUseCase.convert(serviceReminders)
        // New line items go after the existing ones; with no existing list they form the whole
        // list.
        val fullList = editableServiceEntry.serviceEntryLineItems?.plus(serviceEntryLineItems) ?: serviceEntryLineItems
        val serviceEntry = editableServiceEntry.copy(
            serviceEntryLineItems = fullList
        )
        refreshForm(
            serviceEntry,
            formErrors,
        )
    }
}
