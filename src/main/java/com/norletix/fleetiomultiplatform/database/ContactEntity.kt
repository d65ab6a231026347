package com.norletix.fleetiomultiplatform.database

/**
 * One row of the contactEntity table.
 */
data class ContactEntity(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val imageUrl: String?
)
