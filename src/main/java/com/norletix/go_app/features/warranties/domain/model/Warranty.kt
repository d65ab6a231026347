/*
 * Immutable value pairing a warranty's integer id with its name.
 */
package com.norletix.go_app.features.warranties.domain.model

data class Warranty(
    val id: Int,
    val name: String
)
