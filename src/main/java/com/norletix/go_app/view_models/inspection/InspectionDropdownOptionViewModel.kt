/*
 * Builds the rows of a single-choice dropdown for one inspection item from the options and the
 * current choice passed in through the saved state. It also tracks an edited choice that starts
 * from that value. loadOptions rebuilds the whole row list at start and after every tap, marking
 * as selected the row whose label matches the given choice. The chosen label is read back through
 * selectedOption(), while cancel() reports whether the screen can be left without losing an edit.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class InspectionDropdownOptionViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * When this key is absent the field counts as optional, which adds the "None" row.
     */
    private val isRequired: Boolean = savedStateHandle["is_required"] ?: false
    private val selectedOption: String? = savedStateHandle["com.norletix.go_app.selected_value"]
    private val dropdownOptions: List<InspectionDropdownOption> = savedStateHandle["com.norletix.go_app.list"] ?: listOf()

    private var editableSelection: String? = selectedOption
    private var canCancel = MutableLiveData<Boolean>()

    private val dropdownOptionsList = MutableLiveData<List<ListData>>()
    val showOptions: LiveData<List<ListData>> = dropdownOptionsList
    val canCancelForm: LiveData<Boolean> = canCancel

    init {
        loadOptions(selectedOption, dropdownOptions)
    }

    private fun loadOptions(selectedOption: String?, dropdownOptions: List<InspectionDropdownOption>) {
        val optionsList: MutableList<ListData> = mutableListOf()
        // Optional fields get a leading "None" row, selected when there is no choice and always
        // shown with a divider.
        if (!isRequired) {
            optionsList.add(SingleSelectViewHolder.Model(
                    id = null,
                    isSelected = selectedOption == null,
                    text = "None",
                    warningText = null,
                    showDivider = true
            ))
        }
        // Rows follow each option's position value, not list order, and only the last row drops
        // its divider.
        dropdownOptions.sortedBy { it.position }.forEachIndexed { index, option ->
            optionsList.add(SingleSelectViewHolder.Model(
                    id = option.id,
                    isSelected = option.label == selectedOption,
                    text = option.label,
                    warningText = if (option.failIfChosen == true) "Fail" else null,
                    showDivider = index != dropdownOptions.size - 1
            ))
        }
        dropdownOptionsList.value = optionsList
    }

    fun cancel() {
        // Posts true only when the edit matches the starting choice. For example, starting at
        // null, picking a label and then "None" again gives true.
        canCancel.postValue(selectedOption == editableSelection)
    }

    fun optionSelected(position: Int) {
        // When the field is optional, row 0 is the "None" entry, so list positions sit one ahead
        // of option indices (in the position order the rows show); tapping "None" gives -1 and
        // clears the selection.
        val selectedPosition = if (isRequired) position else position - 1

        val selectedOptionLabel: String? = if (selectedPosition >= 0) {
            dropdownOptions.sortedBy { it.position }[selectedPosition].label
        } else {
            null
        }

        editableSelection = selectedOptionLabel
        loadOptions(selectedOptionLabel, dropdownOptions)
    }

    fun selectedOption(): String? {
        return editableSelection
    }
}
