/*
 * Parcelable pair of an optional meter name and unit.
 */
package com.norletix.go_app.features.meter_entries.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeterEntryConfig(var name: String? = null, var unit: String? = null) : Parcelable
