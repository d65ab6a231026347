/*
 * Backs a two-field form for creating a service task. It keeps one mutable ServiceTask seeded with
 * the given name and republishes it through refreshForm, so formData rebuilds the name and
 * description rows. valueUpdated writes each field edit back onto that same object and re-emits
 * it. Calling save pushes the current task into saveServiceTask, whose switchMap starts a
 * repository save and exposes its NetworkState.
 */
package com.norletix.go_app.views.dialog.select.types.service_task.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class ServiceTaskFormViewModel(
    name: String,
    customFieldRepository: CustomFieldRepository,
    private val serviceTaskRepository: ServiceTaskRepository
): ListDataFormViewModel(customFieldRepository) {

    // region Form Start
    override val isNewEntry = true
    /**
     * This one instance is shared by the form rows, the edits and save, and it is changed in place
     * rather than replaced.
     */
    private var editableServiceTask = ServiceTask(name = name)

    private val refreshForm = MutableLiveData(editableServiceTask)

    /**
     * Rebuilt on every refreshForm emission, and row keys come from FormKey so valueUpdated can
     * route an edit back to the matching property.
     */
    val formData: LiveData<List<ListData>> = refreshForm.map {
        listOf(
            FormViewHolder.Model(
                key = FormKey.NAME.key,
                title = UiText.StringResource(R.string.name_plain_text),
                requiredField = true,
                value = it.name,
                valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            ),
            FormViewHolder.Model(
                key = FormKey.DESCRIPTION.key,
                title = UiText.StringResource(R.string.description_plain_text),
                requiredField = false,
                value = it.description,
                valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
            ),
        )
    }

    enum class FormKey(val key: String) {
        NAME("name"),
        DESCRIPTION("description"),
    }

    fun valueUpdated(formKey: String, value: Any?) {
        didEditForm = true
        // A key outside FormKey changes no field but still marks the form as edited, and a value
        // that is not a String stores null.
        when (formKey) {
            FormKey.DESCRIPTION.key -> editableServiceTask.description = (value as? String)
            FormKey.NAME.key -> editableServiceTask.name = (value as? String)
        }
        // Re-setting the same object still notifies observers, which is what makes formData
        // rebuild after an in-place edit.
        refreshForm.value = editableServiceTask
    }

    // endregion Form End

    private val saveServiceTask = MutableLiveData<ServiceTask>()

    /**
     * Each save call swaps the repository LiveData being followed, so observers only see the state
     * of the most recent save request.
     */
    val saveServiceTaskNetworkState: LiveData<NetworkState<ServiceTask>> = saveServiceTask.switchMap {
        serviceTaskRepository.save(it)
    }

    fun save() {
        saveServiceTask.value = editableServiceTask
    }
}
