/*
 * Parcelable items exposing an id, display text, and optional subtitle and image.
 */
package com.norletix.go.common.model

import android.os.Parcelable

interface Selectable : Parcelable {
    fun id(): Int?
    fun displayText(): String?
    fun subtitle(): String? = null
    fun imageUrl(): String? = null
}
