/*
 * Parcelable holder of three optional TranslationPayload values and an optional original locale
 * string, all defaulting to null.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Translations(
    val en: TranslationPayload? = null,
    val es: TranslationPayload? = null,
    val fr: TranslationPayload? = null,
    val originalLocale: String? = null
) : Parcelable
