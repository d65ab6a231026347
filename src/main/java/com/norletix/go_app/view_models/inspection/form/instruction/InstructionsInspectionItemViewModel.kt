/*
 * Exposes an inspection item's instructions and label from the screen's saved arguments: the
 * instructions as LiveData seeded once at construction, and the label read afresh from the handle
 * on each call.
 */
package com.norletix.go_app.view_models.inspection.form.instruction

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class InstructionsInspectionItemViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Seeded with a copy of the value at construction, so later writes to the handle under
     * "instructions" do not reach this LiveData.
     */
    private val loadInstructions: MutableLiveData<String?> = MutableLiveData(savedStateHandle["instructions"])
    val instructionsLoaded: LiveData<String?> = loadInstructions

    fun label(): String? = savedStateHandle["label"]
}
