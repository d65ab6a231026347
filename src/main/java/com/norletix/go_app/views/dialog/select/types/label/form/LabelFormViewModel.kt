/*
 * Holds the state of a form for a new label and turns it into list rows and a save request. Each
 * edit from valueUpdated writes the name into one Label object and pushes that object through
 * refreshForm, which formData maps into a single name row. save() pushes the same object into
 * saveLabel, and the switchMap on it hands the label to the repository and exposes the resulting
 * network state.
 */
package com.norletix.go_app.views.dialog.select.types.label.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.label.LabelRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class LabelFormViewModel(
    name: String,
    customFieldRepository: CustomFieldRepository,
    private val labelRepository: LabelRepository
) : ListDataFormViewModel(customFieldRepository) {

    //region Save/Edit/New Logic

    override val isNewEntry = true

    /**
     * The one Label that every edit changes and that save submits; it starts with the name passed
     * to the constructor.
     */
    private var editableLabel = Label(name = name)

    private val refreshForm = MutableLiveData(editableLabel)

    val formData: LiveData<List<ListData>> = refreshForm.map { label ->
        var listData = listOf<ListData>(
            FormViewHolder.Model(
                key = "",
                hint = UiText.StringResource(R.string.name_plain_text),
                isTopLabel = true,
                value = label.name,
                valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
            ),
        )
        return@map listData
    }

    /**
     * Each value set here makes saveLabelNetworkState switch to a new repository save for that
     * label.
     */
    private val saveLabel = MutableLiveData<Label>()

    val saveLabelNetworkState: LiveData<NetworkState<Label>> = saveLabel.switchMap { label ->
        return@switchMap labelRepository.save(label)
    }

    fun save() {
        saveLabel.value = editableLabel
    }

    /**
     * formKey is not read, so any update renames the label; a value that is not a String, such as
     * 42, sets the name to null.
     */
    fun valueUpdated(formKey: String, value: Any?) {
        didEditForm = true

        editableLabel.name = value as? String

        // The same object is set again, which still notifies observers, so formData rebuilds the
        // row with the new name.
        refreshForm.value = editableLabel
    }

    //endregion
}
