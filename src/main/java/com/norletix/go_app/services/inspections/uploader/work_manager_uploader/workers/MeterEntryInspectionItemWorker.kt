/*
 * Uploads the local meter photos of one submitted inspection item in a background worker; the base
 * worker calls processInspectionItem. The primary photo is handled first, then the secondary one,
 * and an exception in the primary step means the secondary step never runs. Each step returns
 * early once its file URL is set on the item's result, so a photo already uploaded is not sent
 * again. Both steps write their uploaded URLs into the same result object on the item.
 */
package com.norletix.go_app.services.inspections.uploader.work_manager_uploader.workers

import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.FileService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * vehicleRepository is used only by the secondary step, to learn whether the item's vehicle has a
 * secondary meter.
 */
@HiltWorker
class MeterEntryInspectionItemWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    filePickerService: FileService,
    remoteConfigRepository: RemoteConfigRepository,
    val vehicleRepository: VehicleRepository,
    analyticsService: AnalyticsService,
    ) : BaseInspectionItemWorker(
    appContext = appContext,
    workerParams = workerParams,
    submittedInspectionFormRepository = submittedInspectionFormRepository,
    fileService = filePickerService,
    remoteConfigRepository = remoteConfigRepository,
    analyticsService = analyticsService,
) {
    /**
     * Uses the exception's localized message; only when that is null does it fall back to the
     * generic timeout text formatted with the photo upload timeout key.
     */
    override fun getErrorMsg(ex: Exception): String = ex.localizedMessage
        ?: appContext.getString(
            R.string.generic_timeout_error_format,
            ErrorType.PHOTO_UPLOAD_TIME_OUT.key
        )
    override suspend fun processInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        processPrimaryMeter(submittedInspectionItem)
        processSecondaryMeter(submittedInspectionItem)
    }

    private suspend fun processPrimaryMeter(submittedInspectionItem: SubmittedInspectionItem) {
        if (submittedInspectionItem.result?.meterEntryFileUrl != null) {
            return
        }
        val verifyPrimaryMeter =
            submittedInspectionItem.inspectionItem?.requireMeterEntryPhotoVerification == true
        val hasLocalPrimaryPhoto = submittedInspectionItem.result?.localMeterEntryUri != null
        // Throws only when verification is required and no local photo exists; with verification
        // off and no photo, the method returns without touching the result.
        if (verifyPrimaryMeter && !hasLocalPrimaryPhoto) {
            throw IllegalStateException("Meter photo not available")
        }
        submittedInspectionItem.result?.localMeterEntryUri?.let {
            val uri = Uri.parse(it)
            // File name is the last path segment of the local URI
            val title = it.substringAfterLast("/")
            // If uploadPhoto throws, the result keeps no primary URL and processSecondaryMeter is
            // not reached.
            val attachment = uploadPhoto(
                uri = uri,
                fileName = title,
            )
            // The returned URL goes either into a new result carrying the item's vehicle and form
            // ids or onto the existing result in place.
            submittedInspectionItem.result = if (submittedInspectionItem.result == null)
                SubmittedInspectionItemResult(
                    vehicleId = submittedInspectionItem.vehicleId,
                    meterEntryFileUrl = attachment.url,
                    inspectionFormId = submittedInspectionItem.inspectionFormId
                ) else submittedInspectionItem.result?.apply {
                meterEntryFileUrl = attachment.url
            }
        }
    }

    private suspend fun processSecondaryMeter(submittedInspectionItem: SubmittedInspectionItem) {
        if (submittedInspectionItem.result?.secondaryMeterEntryFileUrl != null) {
            return
        }
        // Both flags must be true; a null inspectionItem or a null verification flag counts as
        // false.
        val verifySecondaryMeter =
            submittedInspectionItem.inspectionItem?.requireSecondaryMeterIfOneExists == true &&
                    (submittedInspectionItem.inspectionItem?.requireMeterEntryPhotoVerification
                        ?: false)
        val hasLocalSecondaryPhoto =
            submittedInspectionItem.result?.localSecondaryMeterEntryUri != null
        // A null vehicleId, a null vehicle or a null secondaryMeter all give false.
        val requiresSecondaryMeter =
            submittedInspectionItem.vehicleId?.let { vehicleRepository.getVehicle(it) }?.secondaryMeter
                ?: false

        // Example: both flags true but the vehicle's secondaryMeter false, so no exception is
        // thrown even without a local secondary photo, and nothing is uploaded.
        if (requiresSecondaryMeter && verifySecondaryMeter && !hasLocalSecondaryPhoto) {
            throw IllegalStateException("Secondary photo not available")
        }

        submittedInspectionItem.result?.localSecondaryMeterEntryUri?.let {
            val uri = Uri.parse(it)
            // File name is the last path segment of the local URI
            val title = it.substringAfterLast("/")
            val attachment = uploadPhoto(
                uri = uri,
                fileName = title
            )
            submittedInspectionItem.result = if (submittedInspectionItem.result == null)
                SubmittedInspectionItemResult(
                    vehicleId = submittedInspectionItem.vehicleId,
                    secondaryMeterEntryFileUrl = attachment.url,
                    inspectionFormId = submittedInspectionItem.inspectionFormId
                ) else submittedInspectionItem.result?.apply {
                secondaryMeterEntryFileUrl = attachment.url
            }
        }

    }

    companion object {
        const val TAG = "MeterEntryInspectionItemWorker"
    }
}
