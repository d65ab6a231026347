package com.norletix.go_app.features.vehiclesv2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an entry can be built from any subset of
 * values. contactId is typed Any? and has no fixed type.
 */
data class CurrentLocationEntryDto(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("locatable_type") val locatableType: String? = null,
  @SerializedName("locatable_id") val locatableId: Int? = null,
  @SerializedName("date") val date: String? = null,
  @SerializedName("created_at") val createdAt: String? = null,
  @SerializedName("updated_at") val updatedAt: String? = null,
  @SerializedName("contact_id") val contactId: Any? = null,
  @SerializedName("address") val address: String? = null,
  @SerializedName("is_current") val isCurrent: Boolean? = null,
  @SerializedName("item_type") val itemType: String? = null,
  @SerializedName("item_id") val itemId: Int? = null,
  @SerializedName("vehicle_id") val vehicleId: Int? = null,
  @SerializedName("location") val location: String? = null,
  @SerializedName("address_components") val addressComponents: AddressComponentsDto? = null,
  @SerializedName("geolocation") val geolocation: GeolocationDto? = null,
)
