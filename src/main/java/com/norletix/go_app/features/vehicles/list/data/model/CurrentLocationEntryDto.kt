package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

/**
 * Every field is nullable and defaults to null, so an entry can be built from any subset of
 * values. contactId is typed Any? and has no fixed type.
 */
data class CurrentLocationEntryDto(
  @c("id") val id: Int? = null,
  @c("locatable_type") val locatableType: String? = null,
  @c("locatable_id") val locatableId: Int? = null,
  @c("date") val date: String? = null,
  @c("created_at") val createdAt: String? = null,
  @c("updated_at") val updatedAt: String? = null,
  @c("contact_id") val contactId: Any? = null,
  @c("address") val address: String? = null,
  @c("is_current") val isCurrent: Boolean? = null,
  @c("item_type") val itemType: String? = null,
  @c("item_id") val itemId: Int? = null,
  @c("vehicle_id") val vehicleId: Int? = null,
  @c("location") val location: String? = null,
  @c("address_components") val addressComponents: AddressComponentsDto? = null,
  @c("geolocation") val geolocation: GeolocationDto? = null,
)
