package com.norletix.go_app.features.vehiclesv2.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A Room table keyed by id, and Parcelable so instances can travel in Bundles.
 */
@Parcelize
@Entity
data class LabelDto(
	@PrimaryKey val id: Int,
	val name: String,
	val color: String
): Parcelable
