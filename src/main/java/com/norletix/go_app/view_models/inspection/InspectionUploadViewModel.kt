/*
 * Lists queued inspection form submissions together with whether their background upload work has
 * finished, and lets the user delete or retry one. inspectionUploads is rebuilt from the current
 * queue whenever either the queued forms or the WorkManager infos for the upload tag change, so
 * each form's finished flag follows its work state without a reload. Forms without an id are left
 * out. Delete and retry run the repository call in a flow tied to viewModelScope. A failed retry,
 * whether returned as a failure result or thrown, raises a one-time inspectionRetryFailed event.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager

import com.norletix.go.common.global.constants.WorkManagerUploaderConstants
import com.norletix.go_app.features.inspection_uploads.InspectionUploadModel
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

import timber.log.Timber
import javax.inject.Inject

class InspectionUploadViewModel @Inject constructor(
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    workManager: WorkManager
) : ViewModel() {
    private val inspectionUploadsList = submittedInspectionFormRepository.fetchObservableQueuedSubmittedInspectionForms()
    private val workerInfo = workManager.getWorkInfosByTagLiveData("TAG_INSPECTION_UPLOAD")
    val inspectionUploads = MediatorLiveData<List<InspectionUploadModel>?>()

    private val _inspectionRetryFailed = MutableLiveData<SingularEvent<Unit>>()
    val inspectionRetryFailed: LiveData<SingularEvent<Unit>>
        get() = _inspectionRetryFailed

    init {
        inspectionUploads.addSource(inspectionUploadsList) {
            inspectionUploads.value = inspectionUploadsList.value?.mapNotNull {
                it.id?.let { value ->
                    InspectionUploadModel(it, jobWithTagFinished(WorkManagerUploaderConstants.getUniqueId(value)))
                }
            }
        }
        // Both sources run the same mapping. The work-info source is needed because a job
        // finishing does not change the queued forms.
        inspectionUploads.addSource(workerInfo) {
            inspectionUploads.value = inspectionUploadsList.value?.mapNotNull {
                it.id?.let { value ->
                    InspectionUploadModel(it, jobWithTagFinished(WorkManagerUploaderConstants.getUniqueId(value)))
                }
            }
        }
    }

    /**
     * A form counts as finished only when every work info carrying the tag built from its id is in
     * a finished state. Before any work info has arrived, it counts as unfinished.
     */
    private fun jobWithTagFinished(tag: String): Boolean {
        val jobs = workerInfo.value?.filter {
            it.tags.contains(tag)
        } ?: return false

        // No work with this tag counts as finished
        if (jobs.isEmpty()) return true

        jobs.forEach {
            if (!it.state.isFinished) {
                return false
            }
        }
        return true
    }

    fun deleteSubmission(isConnected: Boolean, submittedInspectionForm: SubmittedInspectionForm) {
        // Errors from the delete are only logged, and the user gets no event for them.
        flow<Unit> {
            submittedInspectionFormRepository.deleteForm(isConnected, submittedInspectionForm)
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    fun retrySubmission(submittedInspectionForm: SubmittedInspectionForm) {
        flow<Unit> {
            submittedInspectionFormRepository.retryForm(submittedInspectionForm).onFailure {
                _inspectionRetryFailed.postValue(SingularEvent(Unit))
            }
        }.catch {
            Timber.e(it)
            _inspectionRetryFailed.postValue(SingularEvent(Unit))
        }.launchIn(viewModelScope)
    }
}
