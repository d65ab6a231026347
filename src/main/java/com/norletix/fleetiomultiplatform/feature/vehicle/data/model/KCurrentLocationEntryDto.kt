/*
 * Holds one location entry as read by kotlinx.serialization, mapping snake_case keys onto these
 * properties. Every property is nullable and defaults to null, so a missing key decodes to null
 * instead of failing.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KCurrentLocationEntryDto(
    val id: Int? = null,
    @SerialName("locatable_type") val locatableType: String? = null,
    @SerialName("locatable_id") val locatableId: Int? = null,
    val date: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("contact_id") @Contextual val contactId: Any? = null,
    val address: String? = null,
    @SerialName("is_current") val isCurrent: Boolean? = null,
    @SerialName("item_type") val itemType: String? = null,
    @SerialName("item_id") val itemId: Int? = null,
    @SerialName("vehicle_id") val vehicleId: Int? = null,
    val location: String? = null,
    @SerialName("address_components") val addressComponents: KAddressComponentsDto? = null,
    val geolocation: KGeolocationDto? = null
)
