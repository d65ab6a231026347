/*
 * Describes one tire slot with an optional id and mounted tire; @Parcelize makes it Parcelable.
 */
package com.norletix.go_app.features.tires.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TirePosition(
    val id: Int?,
    val abbreviatedName: String,
    val name: String,
    val tire: Tire?,
) : Parcelable {
    /**
     * For example, name "Left" and abbreviation "L" give "Left (L)".
     */
    val displayName: String
        get() = "$name ($abbreviatedName)"
}
