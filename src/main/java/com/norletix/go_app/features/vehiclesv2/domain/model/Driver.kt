/*
 * Holds a driver's id, stored first, last and full names, and an image URL that defaults to null.
 */
package com.norletix.go_app.features.vehiclesv2.domain.model

data class Driver(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val defaultImageUrl: String? = null
)
