/*
 * Serializable summary tying an InspectionFormDto to a submission count, last submission time and
 * failed item label, mapped from snake_case keys.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import com.norletix.fleetiomultiplatform.feature.inspection_forms.InspectionFormDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so each key is optional; the timestamp stays a raw String.
 */
@Serializable
data class KSourceDto (
    @SerialName("inspection_form")
    val inspectionForm: InspectionFormDto? = null,

    @SerialName("inspection_submissions_count")
    val inspectionSubmissionsCount: Int? = null,

    @SerialName("last_inspection_submission_at")
    val lastInspectionSubmissionAt: String? = null,

    @SerialName("failed_inspection_item_label")
    val failedInspectionItemLabel: String? = null
)
