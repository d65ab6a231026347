/*
 * Driver identity with separate and full names, and an optional image.
 */
package com.norletix.go_app.features.vehicles.list.domain.model

data class Driver(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val defaultImageUrl: String? = null,
)
