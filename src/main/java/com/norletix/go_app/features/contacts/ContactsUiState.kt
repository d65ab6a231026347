/*
 * Holds one contact's names, group, email, employee number and optional image URL as immutable
 * values.
 */
package com.norletix.go_app.features.contacts

data class ContactsUiState(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val displayName: String,
    val groupName: String,
    val email: String,
    val imageUrl: String?,
    val employeeNo: String
)
