/*
 * Groups axles into one configuration and flattens their positions and tires into single lists. A
 * null axle list reads as empty, so each derived property gives an empty list or false, never
 * null.
 */
package com.norletix.go_app.features.tires.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AxleConfig(
    val id: Int?,
    val name: String?,
    val axles: List<Axle>?,
    val description: String?,
) : Parcelable {
    val tires: List<Tire>
        get() = axles?.flatMap { it.tires } ?: emptyList()

    val tirePositions: List<TirePosition>
        get() = axles?.flatMap { it.tirePositions } ?: emptyList()

    /**
     * Keeps only axles with at least one mounted tire.
     */
    val axlesWithTires: List<Axle>
        get() = axles?.filter { it.tires.isNotEmpty() } ?: emptyList()

    val tirePositionsWithMissingTires: List<TirePosition>
        get() = tirePositions.filter { it.tire == null }

    val hasMissingTires: Boolean
        get() = tirePositions.any { it.tire == null }

    val hasInstalledTires: Boolean
        get() = tirePositions.any { it.tire != null }

    /**
     * Counts zero axles when the list is null.
     */
    val hasMoreThan2Axles: Boolean
        get() = (axles?.size ?: 0) > 2
}
