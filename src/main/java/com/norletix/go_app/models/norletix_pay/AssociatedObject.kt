/*
 * Parcelable value holding a string id and a string type, compared by value.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssociatedObject(
    val id: String,
    val type: String
): Parcelable
