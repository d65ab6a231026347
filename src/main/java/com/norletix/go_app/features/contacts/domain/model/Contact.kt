/*
 * Holds one contact as the list shows it; only imageUrl may be null.
 */
package com.norletix.go_app.features.contacts.domain.model

data class Contact(
  val id: Int,
  val firstName: String,
  val lastName: String,
  val fullName: String,
  val imageUrl: String?,
  val email: String,
  val groupName: String,
  val employeeNo: String,
  val accountMembershipId: Int,
)
