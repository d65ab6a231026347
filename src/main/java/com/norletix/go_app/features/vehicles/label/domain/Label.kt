/*
 * Holds a label's id, name and color, with the color kept as a raw string.
 */
package com.norletix.go_app.features.vehicles.label.domain

data class Label(
    val id: Int,
    val name: String,
    val color: String,
)
