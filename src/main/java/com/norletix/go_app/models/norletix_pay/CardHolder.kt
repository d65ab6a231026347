/*
 * Parcelable value pairing a required name with a nullable Individual, compared by value.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardHolder(
    val name: String,
    val individual: Individual?
): Parcelable
