/*
 * Models one axle as its tire positions and derives its mounted tires and any empty positions anew
 * on each read.
 */
package com.norletix.go_app.features.tires.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Axle(
    val id: Int?,
    val name: String,
    val isPowered: Boolean?,
    val sequence: Int,
    val tirePositions: List<TirePosition>,
    val typeCode: String,
) : Parcelable {

    /**
     * Skips empty positions, so this list can be shorter than tirePositions.
     */
    val tires: List<Tire>
        get() = tirePositions.mapNotNull { it.tire }

    val hasMissingTires: Boolean
        get() = tirePositions.any { it.tire == null }
}
