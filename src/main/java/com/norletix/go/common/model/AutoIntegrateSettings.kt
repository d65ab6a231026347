/*
 * Parcelable holder for three optional AutoIntegrate contact and instruction strings, all null by
 * default.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoIntegrateSettings(
    var autoIntegrateContactName: String? = null,
    var autoIntegrateContactPhone: String? = null,
    var autoIntegrateDriverInstructions: String? = null
) : Parcelable
