/*
 * Describes a selectable axle configuration by id and name, passable as Serializable or
 * Parcelable.
 */
package com.norletix.go_app.features.tires.domain.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AxleConfigTemplate(
    val id: Int,
    val name: String,
    val isTrailer: Boolean,
    val axlesCountRequired: Boolean,
) : Serializable, Parcelable
