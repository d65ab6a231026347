/*
 * Queues submitted inspection forms by saving each one through the DAO and then handing it to a
 * WorkManagerUploader built from the same context, DAO and feature flags. addToQueue returns at
 * once and runs the save plus a non-replacing, non-expedited upload on a background coroutine.
 * submitForm suspends instead and returns the upload's Result with replace and expedite both set.
 * delete and upload pass straight through to the uploader.
 */
package com.norletix.go_app.services.inspections

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.Dispatchers

import android.content.Context

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.services.inspections.uploader.InspectionUploader
import com.norletix.go_app.services.inspections.uploader.work_manager_uploader.WorkManagerUploader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class InspectionFormQueueService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val submittedInspectionFormDao: SubmittedInspectionFormDao,
    private val featureFlags: FeatureFlags
) : InspectionQueueService<Result<SubmittedInspectionForm>>, InspectionUploader {
    private val workManagerUploader = WorkManagerUploader(context, submittedInspectionFormDao, featureFlags)
    /**
     * A single scope per instance on Dispatchers.Default, never cancelled in this class. Work
     * launched from addToQueue outlives its caller, and failures inside it are not reported back.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    override fun addToQueue(submittedInspectionForm: SubmittedInspectionForm) {
        // The insert completes before upload starts, so the form is stored before the uploader
        // receives it.
        scope.launch {
            submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
            upload(submittedInspectionForm, shouldReplace = false, expedited = false)
        }
    }

    override suspend fun delete(submittedInspectionForm: SubmittedInspectionForm) {
        workManagerUploader.delete(submittedInspectionForm)
    }

    override suspend fun submitForm(submittedInspectionForm: SubmittedInspectionForm): Result<SubmittedInspectionForm> {
        // This uses the same save-then-upload order as addToQueue, but the caller waits for the
        // result.
        submittedInspectionFormDao.insertSuspending(submittedInspectionForm)
        return upload(submittedInspectionForm, shouldReplace = true, expedited = true)
    }

    override suspend fun upload(
        submittedInspectionForm: SubmittedInspectionForm,
        shouldReplace: Boolean,
        expedited: Boolean
    ): Result<SubmittedInspectionForm> {
        return workManagerUploader.upload(
            submittedInspectionForm,
            shouldReplace,
            expedited
        )
    }
}
