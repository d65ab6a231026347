package com.norletix.go_app.models.submitted_inspection_item_result

/**
 * A local copy wins over the full URL, which wins over the plain one; null only when all three are
 * null.
 */
fun SubmittedInspectionItemResult.availableImageUrl(): String? =
    localUri
        ?: fullFileUrl
        ?: fileUrl

fun SubmittedInspectionItemResult.availableMeterImageUrl(): String? =
    localMeterEntryUri
        ?: fullMeterEntryFileUrl
        ?: meterEntryFileUrl

fun SubmittedInspectionItemResult.availableSecondaryMeterImageUrl(): String? =
    localSecondaryMeterEntryUri
        ?: fullSecondaryMeterEntryFileUrl
        ?: secondaryMeterEntryFileUrl

fun SubmittedInspectionItemResult.availableSignatureImageUrl(): String? =
    fullSignatureFileUrl ?: signatureFileUrl
