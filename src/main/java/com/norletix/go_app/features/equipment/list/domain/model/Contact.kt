/*
 * Immutable domain value for a contact: its id, display name and default image URL.
 */
package com.norletix.go_app.features.equipment.list.domain.model

data class Contact(
    val id: Int,
    val name: String,
    val defaultImageUrl: String,
)
