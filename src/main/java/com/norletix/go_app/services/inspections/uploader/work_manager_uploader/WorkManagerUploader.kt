/*
 * Schedules the upload of a submitted inspection form through WorkManager and reports how it ends.
 * addToQueue builds one request per submitted item, plus optional issue-review requests. It
 * enqueues them as one parallel batch under a unique name derived from the form id, and chains the
 * form upload request after them. upload enqueues that chain, then watches the unique work until
 * the form request succeeds, fails or is cancelled. delete removes the form through the DAO and
 * cancels the same unique work. Every request gets the same network constraint, backoff, retention
 * and tagging from createWorkRequest.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.constants.WorkManagerUploaderConstants
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.services.inspections.uploader.InspectionUploader
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.InspectionFormUploadWorker
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.MeterEntryInspectionItemWorker
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.OpenIssuesAcknowledgementWorker
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.PhotoInspectionItemWorker
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.RemarkPhotoInspectionItemWorker
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.ResolvedIssuesAcknowledgementWorker
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers.SignatureInspectionItemWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class WorkManagerUploader(
    context: Context,
    val submittedInspectionFormDao: SubmittedInspectionFormDao,
    val featureFlags: FeatureFlags,
) : InspectionUploader {

    /**
     * Every enqueue, observation and cancel in this class goes through this single instance.
     */
    private val workManager = WorkManager.getInstance(context)

    // Waits until the form upload worker of the unique work reaches a final state.
    override suspend fun upload(
        submittedInspectionForm: SubmittedInspectionForm,
        shouldReplace: Boolean,
        expedited: Boolean,
    ): Result<SubmittedInspectionForm> = flow {
        // A missing id throws IllegalStateException out of first(), so the caller gets an
        // exception here rather than a failed Result.
        if (submittedInspectionForm.id == null) error("inspection form id is null")
        val inspectionId = addToQueue(submittedInspectionForm, expedited, shouldReplace)
        // Observing by unique name returns infos for every request in the chain, item workers
        // included. first() cancels the collection as soon as one result is emitted.
        workManager.getWorkInfosForUniqueWorkLiveData(inspectionId)
            .asFlow()
            .collect { workInfoList ->
                val work = workInfoList.firstOrNull { workInfo ->
                    workInfo.tags.contains(InspectionFormUploadWorker::class.java.name)
                } ?: return@collect
                // The form request is found by the worker class-name tag that WorkManager adds to
                // each request, and emissions without it are skipped. ENQUEUED, BLOCKED and
                // RUNNING emit nothing, so waiting continues. The form request also reaches FAILED
                // when any prerequisite item request fails, because WorkManager fails the
                // dependents of a failed prerequisite.
                when (work.state) {
                    WorkInfo.State.SUCCEEDED -> emit(Result.success(submittedInspectionForm))
                    // FAILED and CANCELLED map to the same failure result.
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> emit(
                        Result.failure(
                            Exception()
                        )
                    )

                    else -> { /* no-op */ }
                }
            }
    }.first()

    override suspend fun delete(submittedInspectionForm: SubmittedInspectionForm) {
        // The row is deleted before the id is checked, so a form without an id is still removed
        // through the DAO before the error is thrown.
        submittedInspectionFormDao.deleteSuspending(submittedInspectionForm)
        val inspectionFormId = submittedInspectionForm.id ?: error("inspection form id is null")
        // Cancels every request in the chain, pending or running, since they all share this unique
        // name.
        workManager.cancelUniqueWork(WorkManagerUploaderConstants.getUniqueId(inspectionFormId))
    }

    private fun addToQueue(
        inspectionForm: SubmittedInspectionForm?,
        expedite: Boolean,
        replace: Boolean,
    ): String {
        // The parameter is nullable, but a null form or id throws before anything is enqueued.
        val inspectionFormId = inspectionForm?.id ?: error("inspection form id is null")
        // Item requests come first and run in parallel as one batch. A form with no items and no
        // reviews yields an empty list, and WorkManager's beginUniqueWork rejects an empty list.
        val workRequests = mutableListOf<OneTimeWorkRequest>().apply {
            addAll(
                elements = inspectionForm.submittedInspectionItems
                    .map { it.toWorkRequest(inspectionFormId, expedite) }
            )
            // Each review request is added only when the pre/post-trip flag is on and that review
            // exists, so zero, one or both may be added.
            if (featureFlags.prePostTripInspections.enabled &&
                inspectionForm.issuesReviews?.openIssuesReview != null
            )
                add(inspectionForm.toWorkOpenIssuesReviewRequest(expedite))
            if (featureFlags.prePostTripInspections.enabled &&
                inspectionForm.issuesReviews?.resolvedIssuesReview != null
            )
                add(inspectionForm.toWorkResolvedIssuesReviewRequest(expedite))
        }

        // The same id names the unique work, tags each request, and is what upload observes and
        // delete cancels.
        val id = WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
        // KEEP leaves an existing unfinished chain with this name in place and drops the new
        // requests, while REPLACE cancels the old chain first. then() makes the form upload run
        // only after every item and review request has succeeded.
        workManager
            .beginUniqueWork(
                id,
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                workRequests
            )
            .then(inspectionForm.toWorkRequest(expedite))
            .enqueue()
        return id
    }

    /**
     * The form request carries only the form id as input and is tagged so it can be picked out of
     * the chain.
     */
    private fun SubmittedInspectionForm.toWorkRequest(
        expedite: Boolean = false,
    ): OneTimeWorkRequest {
        val inspectionFormId = id ?: error("inspectionFormId is null")
        val inputData = Data.Builder()
            .put("WORK_REQUEST_ARG_INSPECTION_FORM_ID", inspectionFormId)
            .build()
        val tags = listOf(
            "TAG_INSPECTION_UPLOAD",
            InspectionFormUploadWorker.TAG,
            WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
        )

        return createWorkRequest<InspectionFormUploadWorker>(inputData, tags, expedite)
    }

    /**
     * Uses the same input and tag pattern as the form request, run by the open-issues
     * acknowledgement worker.
     */
    private fun SubmittedInspectionForm.toWorkOpenIssuesReviewRequest(
        expedite: Boolean = false,
    ): OneTimeWorkRequest {
        val inspectionFormId = id ?: error("inspectionFormId is null")
        val inputData = Data.Builder()
            .put("WORK_REQUEST_ARG_INSPECTION_FORM_ID", inspectionFormId)
            .build()
        val tags = listOf(
            "TAG_INSPECTION_UPLOAD",
            OpenIssuesAcknowledgementWorker.TAG,
            WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
        )

        return createWorkRequest<OpenIssuesAcknowledgementWorker>(inputData, tags, expedite)
    }

    /**
     * Mirrors the open-issues builder, run by the resolved-issues acknowledgement worker.
     */
    private fun SubmittedInspectionForm.toWorkResolvedIssuesReviewRequest(
        expedite: Boolean = false,
    ): OneTimeWorkRequest {
        val inspectionFormId = id ?: error("inspectionFormId is null")
        val inputData = Data.Builder()
            .put("WORK_REQUEST_ARG_INSPECTION_FORM_ID", inspectionFormId)
            .build()
        val tags = listOf(
            "TAG_INSPECTION_UPLOAD",
            ResolvedIssuesAcknowledgementWorker.TAG,
            WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
        )

        return createWorkRequest<ResolvedIssuesAcknowledgementWorker>(inputData, tags, expedite)
    }

    private fun SubmittedInspectionItem.toWorkRequest(
        inspectionFormId: Int,
        expedite: Boolean = false,
    ): OneTimeWorkRequest {
        // A local non-null copy shadows the nullable property, so a missing item id throws before
        // any request is built.
        val inspectionItemId = inspectionItemId ?: error("inspection item id is null")
        val inputData = Data.Builder()
            .put("WORK_REQUEST_ARG_INSPECTION_FORM_ID", inspectionFormId)
            .put("WORK_REQUEST_ARG_INSPECTION_ITEM_ID", inspectionItemId)
            .build()

        // The worker is chosen by comparing the item type with each raw value. A null
        // inspectionItem, or any type other than photo, meter entry or signature, goes to the
        // remark photo worker. Tags in these branches are literal worker names rather than a TAG
        // constant.
        return when {
            inspectionItem?.type == InspectionItem.InspectionItemType.PHOTO.rawValue -> {
                val tags = listOf(
                    "TAG_INSPECTION_UPLOAD",
                    "PhotoInspectionItemWorker",
                    WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
                )

                createWorkRequest<PhotoInspectionItemWorker>(inputData, tags, expedite)
            }
            inspectionItem?.type == InspectionItem.InspectionItemType.METER_ENTRY.rawValue -> {
                val tags = listOf(
                    "TAG_INSPECTION_UPLOAD",
                    "MeterEntryInspectionItemWorker",
                    WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
                )
                createWorkRequest<MeterEntryInspectionItemWorker>(
                    inputData,
                    tags,
                    expedite
                )
            }
            inspectionItem?.type == InspectionItem.InspectionItemType.SIGNATURE.rawValue -> {
                val tags = listOf(
                    "TAG_INSPECTION_UPLOAD",
                    "SignatureInspectionItemWorker",
                    WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
                )
                createWorkRequest<SignatureInspectionItemWorker>(
                    inputData,
                    tags,
                    expedite
                )
            }
            else -> {
                val tags = listOf(
                    "TAG_INSPECTION_UPLOAD",
                    "RemarkPhotoInspectionItemWorker",
                    WorkManagerUploaderConstants.getUniqueId(inspectionFormId)
                )
                createWorkRequest<RemarkPhotoInspectionItemWorker>(
                    inputData,
                    tags,
                    expedite
                )
            }
        }
    }

    /**
     * The reified T lets the worker class come from the type argument. Results are kept for 365
     * days so the infos that upload observes stay queryable after the chain finishes.
     */
    private inline fun <reified T : ListenableWorker> createWorkRequest(
        inputData: Data,
        tags: List<String>,
        expedite: Boolean = false,
    ): OneTimeWorkRequest {
        val request = OneTimeWorkRequest.Builder(T::class.java)
            .keepResultsForAtLeast(365L, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(false)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                if (expedite) {
                    // The backoff doubles from this base: an expedited retry waits about 10 s,
                    // then 20 s, then 40 s, while others wait 30 s, 60 s, then 120 s, all within
                    // WorkManager's maximum backoff.
                    10000L
                } else {
                    30000L
                },
                TimeUnit.MILLISECONDS,
            )
            .apply { tags.forEach { addTag(it) } }
            .setInputData(inputData)

        // Once the expedited quota is used up, the request runs as ordinary work instead of being
        // rejected.
        if (expedite) {
            request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        return request.build()
    }
}
