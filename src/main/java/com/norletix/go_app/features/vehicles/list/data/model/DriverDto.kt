package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

/**
 * All fields may be null. fullName is stored separately rather than built from firstName and
 * lastName.
 */
data class DriverDto(
  @c("id") val id: Int? = null,
  @c("first_name") val firstName: String? = null,
  @c("last_name") val lastName: String? = null,
  @c("full_name") val fullName: String? = null,
  @c("default_image_url") val defaultImageUrl: String? = null,
)
