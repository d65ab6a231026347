/*
 * Parcelable repair order linked to a maintenance provider; its timestamps stay unparsed strings
 * and are null when absent.
 */
package com.norletix.go_app.models.service_entry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepairOrder constructor(
    val id: Int,

    val maintenanceProviderId: Int,

    val arrivalAt: String? = null,

    val originalEstimatedCompletionAt: String? = null,

    val aiWorkCompletedAt: String? = null,

    val approvedAt: String? = null
) : Parcelable
