/*
 * Builds the detail rows for the inspection submission an issue came from, using the submitted
 * form held in saved state. loadDetails stores the vehicle and then fires the loadDetails
 * LiveData, whose switchMap passes the form, that vehicle and the current session user to
 * SubmittedInspectionFormDetailsBuilder.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailsBuilder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class IssueSourceSubmissionDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionService: SessionService
) : ViewModel() {

    val issueNumber: String? = savedStateHandle["issue_number"]

    val submittedInspectionForm: SubmittedInspectionForm? = savedStateHandle["submitted_inspection_form"]

    private var vehicle: Vehicle? = null

    private val loadDetails = MutableLiveData<SubmittedInspectionForm>()
    val submissionDetails: LiveData<List<ListData>> = loadDetails.switchMap { it ->
        MutableLiveData(SubmittedInspectionFormDetailsBuilder().buildDetails(it, vehicle, sessionService.user))
    }

    fun loadDetails(vehicle: Vehicle?) {
        // The vehicle must be stored before the trigger fires, because the switchMap reads this
        // field when it rebuilds; the rows also use whichever session user is current at that
        // moment.
        this.vehicle = vehicle
        loadDetails.value = submittedInspectionForm
    }
}
