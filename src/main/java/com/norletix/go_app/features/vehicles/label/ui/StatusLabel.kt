/*
 * Label whose color is required and passed non-null to the base class.
 */
package com.norletix.go_app.features.vehicles.label.ui

import androidx.compose.ui.graphics.Color

data class StatusLabel(
    override val name: String,
    override val color: Color,
) : Label(name, color)
