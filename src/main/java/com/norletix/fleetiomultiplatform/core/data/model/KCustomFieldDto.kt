/*
 * Holds optional custom field values as strings for kotlinx.serialization; each defaults to null,
 * so absent keys still decode.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Annotated properties map to the given keys, such as "t-shirt_size"; the rest use their own
 * names.
 */
@Serializable
data class KCustomFieldDto(
    val certification: String? = null,
    @SerialName("t-shirt_size") val tShirtSize: String? = null,
    @SerialName("out_of_network_mechanic") val outOfNetworkMechanic: String? = null,
    val pronouns: String? = null,
    val dropdown: String? = null,
    @SerialName("test_restricted_custom_fields") val testRestrictedCustomFields: String? = null,
    val checkbox: String? = null,
    val birthday: String? = null,
)
