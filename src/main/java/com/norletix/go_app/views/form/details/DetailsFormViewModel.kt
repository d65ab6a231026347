package com.norletix.go_app.views.form.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.models.Event
import com.norletix.go_app.view_models.FormViewModel
import com.norletix.go_app.view_models.RefreshableForm

/**
 * Abstract Form ViewModel
 */
abstract class DetailsFormViewModel : FormViewModel() {

    /**
     * reloadSection defaults to true. Callers pass false when no reload is wanted.
     */
    abstract fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true)
    abstract fun save()
    abstract fun close()

    /**
     * Answers each close request: true when the form may close without asking.
     */
    abstract val canCancel: LiveData<Boolean>

    /**
     * A row to redraw, with its new data.
     */
    abstract val itemRefreshed: LiveData<RefreshableForm.RefreshItem>

    private val deleteSelected = MutableLiveData<Event<Unit>>()
    val showDeleteAlert: LiveData<Event<Unit>> = deleteSelected

    /**
     * Only asks the fragment to show a delete confirmation; nothing is deleted here. The request is
     * an Event, so a view made again while this view model lives does not ask a second time.
     */
    fun delete() {
        deleteSelected.value = Event(Unit)
    }
}
