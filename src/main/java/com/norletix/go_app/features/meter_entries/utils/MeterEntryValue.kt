/*
 * Parcelable meter reading as edited in a form; every field is optional or defaulted.
 */
package com.norletix.go_app.features.meter_entries.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeterEntryValue(
  var id: Int? = null,
  var date: String? = null,
  var value: Double? = null,
  var void: Boolean = false
) : Parcelable
