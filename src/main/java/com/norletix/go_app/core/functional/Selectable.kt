/*
 * Parcelable wrapper pairing an item with a selection flag, unselected by default.
 */
package com.norletix.go_app.core.functional

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Selectable<out T: Parcelable>(val item: T, val isSelected: Boolean = false): Parcelable
