/*
 * Holds the parts of a postal address as a serializable data class, mapping snake_case JSON keys
 * such as street_number onto camelCase properties.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys that are missing or null still decode.
 */
@Serializable
data class KAddressComponentsDto(
    @SerialName("street_number")
    val streetNumber: String? = null,
    val street: String? = null,
    val city: String? = null,
    val region: String? = null,
    @SerialName("region_short")
    val regionShort: String? = null,
    val country: String? = null,
    @SerialName("country_short")
    val countryShort: String? = null,
    @SerialName("postal_code")
    val postalCode: String? = null,
)
