/*
 * Open base for UI labels with a name and an optional Compose color; plain instances override only
 * toString, so they compare by identity.
 */
package com.norletix.go_app.features.vehicles.label.ui

import androidx.compose.ui.graphics.Color

open class Label(
    open val name: String,
    open val color: Color? = null,
) {
    override fun toString(): String = "Label(name=$name, color=$color)"
}
