/*
 * Holds a driver's name parts and image link as Gson reads them from JSON.
 */
package com.norletix.go_app.features.vehicles.list.data.model

import com.google.gson.annotations.SerializedName

/**
 * fullName is read from its own JSON key, not built from firstName and lastName.
 */
data class DriverDto(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("first_name") val firstName: String? = null,
  @SerializedName("last_name") val lastName: String? = null,
  @SerializedName("full_name") val fullName: String? = null,
  @SerializedName("default_image_url") val defaultImageUrl: String? = null,
)
