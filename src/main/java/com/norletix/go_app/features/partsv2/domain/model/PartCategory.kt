/*
 * Holds a part category's id, name and description as plain values.
 */
package com.norletix.go_app.features.partsv2.domain.model

data class PartCategory(
    val id: Int,
    val name: String,
    val description: String
)
