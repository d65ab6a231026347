/*
 * Base for forms built from a list of ListData rows, implementing cancel, custom-field lookup,
 * popover choices and row replacement. Each result goes out once through SingularEvent LiveData.
 * Any reloadSection call marks the form edited, which then makes cancel report false.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData

abstract class ListDataFormViewModel(repository: CustomFieldRepository) :
    FormViewModel(), CancellableForm, CustomizableForm, RefreshableForm, SelectableForm {

    override val customFieldRepository = repository

    private val _canCancel = MutableLiveData<SingularEvent<Boolean>>()
    override val canCancel: LiveData<SingularEvent<Boolean>> = _canCancel

    override var customFields: List<CustomField> = listOf()

    private val _showCustomFieldAlert =
        MutableLiveData<SingularEvent<CustomizableForm.CustomFieldAlert>>()
    override val showCustomFieldAlert: LiveData<SingularEvent<CustomizableForm.CustomFieldAlert>> =
        _showCustomFieldAlert

    private val refreshItem =
        MutableLiveData<SingularEvent<RefreshableForm.RefreshItem>>()
    override val itemRefreshed: LiveData<SingularEvent<RefreshableForm.RefreshItem>> = refreshItem

    override fun cancel(withFocusedData: Boolean) {
        // True only when nothing was edited and no focused data is passed.
        _canCancel.value = SingularEvent(!didEditForm && !withFocusedData)
    }

    /**
     * Returns the index of the first field whose reduced key matches, or -1; for instance, if one
     * type name were "date", "custom_field_due_date" reduces to "due".
     */
    override fun getCustomFieldIndex(key: String): Int {
        customFields.forEachIndexed { index, customField ->
            val fieldKey =
                key.removePrefix("custom_field_")
                    .let {
                        var tempKey = it
                        CustomField.DataType.entries.map { type -> type.type }.forEach { type ->
                            if (tempKey.contains(type)) {
                                // Contains only gates the strip; removeSuffix changes nothing
                                // unless the key ends with an underscore and that type name.
                                tempKey = tempKey.removeSuffix("_" + type)
                            }
                        }
                        tempKey
                    }
            if (fieldKey == customField.key) return index
        }

        return -1
    }

    var form = mutableListOf<ListData>()

    override fun popoverInputSelected(formKey: String) {
        val customFieldIndex = getCustomFieldIndex(formKey)
        // check if custom field index is valid
        if (customFieldIndex < 0 || customFieldIndex >= customFields.size) return

        val customField = customFields[customFieldIndex]
        // Fields without values show no alert; the choices always start with the NONE value.
        customField.values?.let {
            _showCustomFieldAlert.value = SingularEvent(
                CustomizableForm.CustomFieldAlert(
                    formKey,
                    customField.description ?: "",
                    listOf(CustomField.Value.NONE.value) + it
                )
            )
        }
    }

    override fun reloadSection(
        formKey: String,
        listData: ListData,
        notifyItemChanged: Boolean
    ) {
        // Only BaseFormModel rows with a matching key can be replaced; the first match wins.
        val oldItem = form.find { (it as? BaseFormModel)?.key == formKey }

        // With no match nothing is replaced or emitted, yet the form still counts as edited.
        oldItem?.let { old ->
            val index = form.indexOf(old)
            form[index] = listData
            refreshItem.value = SingularEvent(
                RefreshableForm.RefreshItem(index, listData, notifyItemChanged)
            )
        }
        didEditForm = true
    }
}
