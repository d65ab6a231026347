/*
 * Holds a contact's id, name and image URL, used as an equipment's assigned contact.
 */
package com.norletix.go_app.features.equipmentv2.domain.model

data class Contact(
    val id: Int,
    val name: String,
    val defaultImageUrl: String,
)
