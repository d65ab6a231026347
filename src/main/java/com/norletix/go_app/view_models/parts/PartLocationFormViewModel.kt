/*
 * Loads one part, edits one of its locations (aisle, row, bin, reorder point and the tracking
 * switches) and saves the part back through the part repository. Each public call sets a
 * MutableLiveData trigger, and the matching switchMap reacts to it: load fetches the part,
 * refreshForm rebuilds the form rows, and save sends the part. All three work on the shared
 * editablePart and editablePartLocation. Both start as empty defaults, so load must finish before
 * edits or save mean anything.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.isTrackingDisabled
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText.DynamicString
import com.norletix.go.common.ui.views.UiText.StringResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.parts.form.Form
import com.norletix.go_app.features.parts.part_location_form.PartLocationFormBuilder
import com.norletix.go_app.features.parts.part_location_form.PartLocationFormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class PartLocationFormViewModel @Inject constructor(
    sessionService: SessionService,
    partRepository: PartRepository,
    customFieldRepository: CustomFieldRepository,
    partsModule: PartsModule,
) : ListDataFormViewModel(customFieldRepository) {
    private var editablePart = Part()
    private var editablePartLocation = PartLocation()
    private val account: Account = sessionService.account
    /**
     * Worked out once, when the view model is built, and used only to decide whether part loads
     * ask for LIFO/FIFO data.
     */
    private val isAdvanceInventoryValuationEnabled = account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)
    /**
     * Always false, so save passes false to the repository and the part is saved as an existing
     * entry.
     */
    override val isNewEntry = false
    private val loadPartLocation = MutableLiveData<PartLocationForm>()
    val partLocationLoaded: LiveData<NetworkState<Part>> = loadPartLocation.switchMap {
        makeSafeApiRequest {
            // LIFO/FIFO data is requested only when the account enables it and the parts module
            // feature is on as well.
            val includeLifoFifo = account.isLifoFifoEnabled() && isAdvanceInventoryValuationEnabled
            editablePart = partRepository.getPart(it.partId, lifoFifo = includeLifoFifo)
            // If partLocations is null or no location has the requested id, editablePartLocation
            // keeps its previous value: the empty default on the first load.
            val partLocation = editablePart.partLocations?.firstOrNull { partLocation ->
                partLocation.id == it.partLocationId
            }
            partLocation?.let { current -> editablePartLocation = current }
            editablePart
        }
    }
    private val refreshForm = MutableLiveData<PartLocation?>()
    val formRefreshed: LiveData<List<ListData>> = refreshForm.switchMap {
        val formBuilder = PartLocationFormBuilder()
        form = formBuilder.buildForm(
            partLocation = it!!,
            isTrackingDisabled = it.isTrackingDisabled(account),
            showTrackingSection = account.hasModuleFeature(PartsModule(), PartsModule.Features.Tracking)
        )
        MutableLiveData(form)
    }
    private val savePart = MutableLiveData<Part?>()
    val partSaved: LiveData<NetworkState<Part>> = savePart.switchMap {
        makeSafeApiRequest {
            editablePartLocation.let { partLocation ->
                if (partLocation.trackInventory == true)
                    partLocation.active = true
            }
            // The custom fields are cleared on the posted part itself, which is the same object as
            // editablePart.
            it!!.customFields?.clear()
            // The list sent holds only the edited location.
            it.partLocationDetailsAttributes = listOf(editablePartLocation)
            partRepository.save(isNewEntry, it)
        }
    }

    fun load(partId: Int, partLocationId: Int) {
        loadPartLocation.value = PartLocationForm(partId, partLocationId)
    }

    /**
     * Switches with any other key are ignored and do not rebuild the form.
     */
    fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        if (model.key == PartLocationFormKey.TRACK_INVENTORY.value) {
            editablePartLocation.trackInventory = isChecked
            refreshForm()
        } else if (model.key == PartLocationFormKey.REORDER_POINT_ENABLED.value) {
            editablePartLocation.reorderPointEnabled = isChecked
            refreshForm()
        }
    }

    fun refreshForm() {
        refreshForm.value = editablePartLocation
    }

    fun save() {
        savePart.value = editablePart
    }

    fun valueUpdated(
        key: String,
        value: Any?,
        reload: Boolean = true
    ) {
        // Each known key writes the new value into editablePartLocation and builds one replacement
        // form row. Unknown keys return early, so nothing is reloaded.
        val data = when (key) {
            PartLocationFormKey.AISLE.value -> {
                // A value that is not a String, null included, clears the field and gives a text
                // field with no value. The same holds for row and bin.
                val aisle = value as? String
                editablePartLocation.aisle = aisle
                Form.buildTextField(key, StringResource(R.string.fragment_part_location_form_aisle), aisle?.let { DynamicString(aisle) })
            }
            PartLocationFormKey.ROW.value -> {
                val row = value as? String
                editablePartLocation.row = row
                Form.buildTextField(key, StringResource(R.string.fragment_part_location_form_row), row?.let {
                    DynamicString(
                        row)
                })
            }
            PartLocationFormKey.BIN.value -> {
                val bin = value as? String
                editablePartLocation.bin = bin
                Form.buildTextField(key, StringResource(R.string.fragment_part_location_form_bin), bin?.let {
                    DynamicString(
                        bin)
                })
            }
            PartLocationFormKey.REORDER_POINT.value -> {
                // A non-String value leaves the reorder point null.
                val quantity = (value as? String)?.parseNumber()
                editablePartLocation.reorderPoint = quantity
                Form.buildNumericField(key, StringResource(R.string.fragment_part_location_form_reorder_point), quantity, null, false)
            }
            else -> return
        }
        // The reload flag is passed on unchanged, and it defaults to true.
        reloadSection(key, data, reload)
    }

    data class PartLocationForm(
        val partId: Int,
        val partLocationId: Int
    )
}
