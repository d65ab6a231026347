package com.norletix.go_app.views.form.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.view_models.FormViewModel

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

    private val deleteSelected = MutableLiveData<Boolean>()
    val showDeleteAlert: LiveData<Boolean> = deleteSelected

    /**
     * Only asks the fragment to show a delete confirmation; nothing is deleted here.
     */
    fun delete() {
        deleteSelected.value = true
    }
}
