/*
 * Optional comment and rich content attached to a translation payload; both default to null.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslationPayloadAttributes(
    val comment: String? = null,
    val richContent: RichContent? = null
) : Parcelable
