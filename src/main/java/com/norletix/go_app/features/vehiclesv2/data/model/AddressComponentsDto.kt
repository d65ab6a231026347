package com.norletix.go_app.features.vehiclesv2.data.model

import com.google.gson.annotations.SerializedName

/**
 * The geocoded address parts of a location entry, as the API sends them; every part may be
 * missing. Mirrors models.location_entry.AddressComponents.
 */
data class AddressComponentsDto(
    @SerializedName("street_number") val streetNumber: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("region_short") val regionShort: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("country_short") val countryShort: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
)
