/*
 * Pairs an optional life expectancy with its distance unit, as a Parcelable.
 */
package com.norletix.go_app.view_models.parts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LifeExpectancy(
    var lifeExpectancy: Int?,
    var unitOfDistance: String
) : Parcelable
