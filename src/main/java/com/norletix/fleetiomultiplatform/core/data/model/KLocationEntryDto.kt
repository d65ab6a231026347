/*
 * Describes one location record decoded from JSON by kotlinx.serialization, with @SerialName
 * mapping snake_case keys to camelCase properties. Every property is nullable and defaults to
 * null, so a missing key decodes to null instead of failing.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import com.norletix.fleetiomultiplatform.feature.vehicle.data.model.KGeolocationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The address arrives both as text and as nested components, and the position as a plain location
 * string plus a geolocation object.
 */
@Serializable
data class KLocationEntryDto(
    val id: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("account_id") val accountId: Int? = null,
    val date: String? = null,
    @SerialName("vehicle_id") val vehicleId: Int? = null,
    @SerialName("item_type") val itemType: String? = null,
    @SerialName("item_id") val itemId: Int? = null,
    @SerialName("locatable_type") val locatableType: String? = null,
    @SerialName("locatable_id") val locatableId: Int? = null,
    @SerialName("contact_id") val contactId: Int? = null,
    val address: String? = null,
    @SerialName("address_components") val addressComponents: KAddressComponentsDto? = null,
    @SerialName("is_current") val isCurrent: Boolean? = null,
    val location: String? = null,
    val geolocation: KGeolocationDto? = null,
)
