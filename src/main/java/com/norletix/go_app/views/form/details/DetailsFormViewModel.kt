package com.norletix.go_app.views.form.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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

    private val deleteSelected = MutableLiveData<Boolean>()
    val showDeleteAlert: LiveData<Boolean> = deleteSelected

    /**
     * Only asks the fragment to show a delete confirmation; nothing is deleted here.
     */
    fun delete() {
        deleteSelected.value = true
    }
}
