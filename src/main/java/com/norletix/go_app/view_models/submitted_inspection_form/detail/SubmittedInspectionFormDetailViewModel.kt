/*
 * Loads one submitted inspection form from the remote or local repository, fetches its vehicle,
 * and builds list rows from both plus the session user. Nothing loads until
 * loadSubmittedInspectionForm pushes the saved id into loadSubmission. The switchMap then runs the
 * request and exposes its NetworkState through submissionDetails. The two getters return fetched
 * data only after that finishes.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class SubmittedInspectionFormDetailViewModel @Inject constructor(
    builder: SubmittedInspectionFormDetailsBuilder,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    vehicleRepository: VehicleRepository,
    savedStateHandle: SavedStateHandle,
    private val sessionService: SessionService
) : ViewModel() {

    private var submittedInspectionForm = SubmittedInspectionForm(id = savedStateHandle.get("id"))
    private var vehicle: Vehicle? = null
    /**
     * When the saved state has no is_local key, the remote repository is used.
     */
    private var isLocal: Boolean = savedStateHandle.get<Boolean>("is_local") ?: false

    fun loadSubmittedInspectionForm(vehicle: Vehicle?) {
        this.vehicle = vehicle
        // Each call reruns the request with the same saved id, so calling it again reloads.
        loadSubmission.value = submittedInspectionForm.id
    }

    fun submittedInspectionForm(): SubmittedInspectionForm = submittedInspectionForm

    fun vehicle(): Vehicle? = vehicle

    /**
     * Must stay declared above submissionDetails, whose initializer calls switchMap on it during
     * construction.
     */
    private val loadSubmission = MutableLiveData<Int?>()
    val submissionDetails: LiveData<NetworkState<List<ListData>>> = loadSubmission.switchMap {
        makeSafeApiRequest {
            if (!isLocal) {
                submittedInspectionForm = submittedInspectionFormRepository.getSubmittedInspectionForm(it)
            } else {
                // The remote call takes the nullable id as it is, but the local lookup needs a
                // non-null one.
                val id = it ?: throw IllegalStateException("id is null")
                submittedInspectionForm = submittedInspectionFormRepository.getLocalSubmittedInspectionForm(id) ?: throw IllegalStateException("Submitted inspection not found")
            }
            // A failed vehicle lookup keeps the vehicle already set instead of failing the request
            val vehicleResult = runCatching { vehicleRepository.getVehicle(vehicle?.id ?: submittedInspectionForm.vehicleId ?: throw IllegalStateException("vehicle id is null")) }
            // The passed vehicle's id wins over the form's vehicleId; with neither, the thrown
            // exception is caught and vehicle stays null.
            vehicle = vehicleResult.getOrNull() ?: vehicle
            // Exceptions from the form lookups are not caught here and propagate into
            // makeSafeApiRequest.
            return@makeSafeApiRequest builder.buildDetails(submittedInspectionForm, vehicle, sessionService.getUser())
        }
    }
}
