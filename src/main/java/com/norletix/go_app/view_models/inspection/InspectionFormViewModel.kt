/*
 * Drives a paged inspection form in which pages for resolved item issues come first, followed by
 * one page per submitted inspection item. Loading an inspection publishes it, and that switches
 * the observed submitted form to the form with that inspection's id. The form, the current page
 * index and text-field focus all feed a mediator that recomputes whether Next is enabled. Button
 * moves and automatic advances check the stored form under a mutex and do nothing once the form is
 * queued, while pager swipes update the index directly.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class InspectionFormViewModel @Inject constructor(private val submittedInspectionFormRepository: SubmittedInspectionFormRepository) :
    ViewModel() {
    private var _selectedVehicle: Vehicle? = null
    /**
     * Shared mutable state: selectedIndex is changed in place by changeInspectionItem and
     * onPageChanged, while loadInspection replaces the whole object.
     */
    var inspection = InspectionViewModel.Inspection(-1, emptyList(), emptyList(), emptyList(), 0)
        private set

    private val loadInspection = MutableLiveData<InspectionViewModel.Inspection>()
    val inspectionLoaded: LiveData<InspectionViewModel.Inspection> = loadInspection

    private val currentItemIndex = MutableLiveData(0)
    val indexChanged: LiveData<Int> = currentItemIndex

    // keep track of whether or not a text field has focus so we can disable the 'next' button
    private val _textFieldHasFocus = MutableLiveData(false)
    val textFieldHasFocus: LiveData<Boolean> = _textFieldHasFocus

    /**
     * switchMap drops the previous form's observable whenever a new inspection is loaded, so
     * nextEnabled always follows the stored edits of the current form.
     */
    private val submittedInspectionForm: LiveData<SubmittedInspectionForm?> =
        inspectionLoaded.switchMap {
            submittedInspectionFormRepository.fetchObservableSubmittedInspectionForm(it.inspectionFormId)
        }

    private val _nextEnabled = MediatorLiveData(false)
    val nextEnabled: LiveData<Boolean> = _nextEnabled

    private val lock = Mutex()

    val selectedVehicle
        get() = _selectedVehicle

    init {
        // Each of the three sources recomputes using the latest values of the others, and none of
        // them changes nextEnabled until the form has been emitted at least once.
        _nextEnabled.addSource(submittedInspectionForm) { form ->
            if (form != null && indexChanged.value != null) {
                updateNextEnabledWithRemarks(form, indexChanged.value!!)
            }
        }

        _nextEnabled.addSource(indexChanged) { index ->
            if (submittedInspectionForm.value != null) {
                updateNextEnabledWithRemarks(submittedInspectionForm.value!!, index!!)
            }
        }

        _nextEnabled.addSource(textFieldHasFocus) {
            if (submittedInspectionForm.value != null && indexChanged.value != null) {
                updateNextEnabledWithRemarks(submittedInspectionForm.value!!, indexChanged.value!!)
            }
        }
    }

    /**
     * A page index is mapped to an item by subtracting the number of resolved issues. For example,
     * with 2 issues and 3 items, index 1 is an issue page and is always enabled, and index 3 is
     * item 1. Index 5 gives 3, which is past lastIndex 2, so the previous value is kept.
     */
    private fun updateNextEnabledWithRemarks(form: SubmittedInspectionForm, itemIndex: Int) {
        if (itemIndex - inspection.resolvedInspectionItemIssues.size > form.submittedInspectionItems.lastIndex) {
            return
        }

        if (itemIndex < inspection.resolvedInspectionItemIssues.size) {
            _nextEnabled.value = true
            return
        }

        val item = form.submittedInspectionItems[itemIndex - inspection.resolvedInspectionItemIssues.size]

        // The three completion checks share one outcome: any one of these flags on an incomplete
        // item disables Next.
        if (item.inspectionItem?.requireMeterEntryPhotoVerification == true && !item.isCompleted()) {
            _nextEnabled.value = false
            return
        }

        if (item.inspectionItem?.requireSecondaryMeterIfOneExists == true && !item.isCompleted()) {
            _nextEnabled.value = false
            return
        }

        if (item.inspectionItem?.required == true && !item.isCompleted()) {
            _nextEnabled.value = false
            return
        }

        // Focus is checked only after the completion checks, so an incomplete required item stays
        // disabled whether or not a field is focused.
        if (textFieldHasFocus.value == true) {
            _nextEnabled.value = false
            return
        }

        when (item.inspectionItem?.inspectionItemType()) {
            InspectionItem.InspectionItemType.DROPDOWN, InspectionItem.InspectionItemType.PASS_FAIL -> {
                // Next is blocked only when remarks are required, none are entered and no result
                // label has been chosen.
                if (item.requireRemarks() && item.hasNoRemarks() && item.result?.label == null) {
                    _nextEnabled.value = false
                    return
                }
            }

            else -> {
                // do nothing
            }
        }


        _nextEnabled.value = true
    }

    /**
     * Runs the same checks as updateNextEnabledWithRemarks but without the focus and remarks
     * checks. setSelectedVehicle is its only caller.
     */
    private fun updateNextEnabled(form: SubmittedInspectionForm, itemIndex: Int) {
        if (itemIndex - inspection.resolvedInspectionItemIssues.size > form.submittedInspectionItems.lastIndex) {
            return
        }

        if (itemIndex < inspection.resolvedInspectionItemIssues.size) {
            _nextEnabled.value = true
            return
        }

        val item = form.submittedInspectionItems[itemIndex - inspection.resolvedInspectionItemIssues.size]

        if (item.inspectionItem?.requireMeterEntryPhotoVerification == true && !item.isCompleted()) {
            _nextEnabled.value = false
            return
        }

        if (item.inspectionItem?.requireSecondaryMeterIfOneExists == true && !item.isCompleted()) {
            _nextEnabled.value = false
            return
        }

        if (item.inspectionItem?.required == true && !item.isCompleted()) {
            _nextEnabled.value = false
            return
        }

        _nextEnabled.value = true
    }

    fun changeInspectionItem(increment: Boolean) {
        viewModelScope.run {
            work {
                // The mutex serializes button moves and automatic advances, so two of them cannot
                // both read the same selectedIndex and step from it.
                lock.withLock {
                    val form =
                        submittedInspectionFormRepository.getLocalSubmittedInspectionForm(inspection.inspectionFormId)

                    if (form?.queued == true) {
                        // a form that is already queued is left unchanged
                        return@withLock
                    }

                    val index =
                        if (increment) inspection.selectedIndex + 1 else inspection.selectedIndex - 1

                    // Moves outside 0 until totalPages are ignored. For example, Previous on page
                    // 0 leaves the index at 0.
                    if (index >= 0 && index < totalPages()) {
                        inspection.selectedIndex = index
                        currentItemIndex.value = index
                    }
                }
            }
        }
    }

    fun checkIfShouldNavigateToNext() {
        viewModelScope.run {
            work {
                lock.withLock {
                    val form =
                        submittedInspectionFormRepository.getLocalSubmittedInspectionForm(inspection.inspectionFormId)

                    if (form?.queued == true) {
                        // a form that is already queued is left unchanged
                        return@withLock
                    }

                    // a pass/fail item with a result moves on to the next item automatically
                    val index: Int = inspection.selectedIndex - (form?.issueResolutionsAttributes?.size ?: 0)

                    form?.let {
                        if (index >= 0 && index < form.submittedInspectionItems.size) {
                            val item = form.submittedInspectionItems[index]

                            if (item.inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.PASS_FAIL && item.result?.label != null) {
                                // Advancing goes through changeInspectionItem, so it is also
                                // bounded by totalPages.
                                changeInspectionItem(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The inspection is assigned before anything is published, so the switchMap and the mediator
     * read the new one. Setting the index afterwards triggers a recompute against it.
     */
    fun loadInspection(inspection: InspectionViewModel.Inspection) {
        this.inspection = inspection
        loadInspection.value = inspection
        currentItemIndex.value = inspection.selectedIndex
    }

    fun onPageChanged(position: Int) {
        // Skips the update when the pager reports the page that is already selected, which avoids
        // a redundant index emission.
        if (position != inspection.selectedIndex) {
            inspection.selectedIndex = position
            currentItemIndex.value = position
        }
    }

    fun setSelectedVehicle(value: Vehicle?) {
        this._selectedVehicle = value
        // If either the form or the index has not been set yet, the function returns early and
        // nextEnabled stays unchanged.
        updateNextEnabled(submittedInspectionForm.value ?: return, currentItemIndex.value ?: return)
    }

    /**
     * For example, 2 resolved issues and 3 items give 5 pages.
     */
    fun totalPages(): Int {
        return inspection.resolvedInspectionItemIssues.size + inspection.submittedInspectionItems.size
    }

    fun updateTextFieldFocus(hasFocus: Boolean) {
        // A change in focus makes the mediator rerun updateNextEnabledWithRemarks.
        _textFieldHasFocus.value = hasFocus
    }

}
