/*
 * Parcelable translation payload pairing a required state string with optional attributes.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslationPayload(
    val state: String,
    val attributes: TranslationPayloadAttributes? = null
) : Parcelable
