/*
 * Holds account data in serialized form, with four snake_case keys mapped to camelCase names;
 * every field is nullable and defaults to null, so absent keys decode without error.
 */
package com.norletix.fleetiomultiplatform.core.account

import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDto(
    val id: Int? = null,
    @SerialName("is_demo") val isDemo: Boolean? = null,
    val name: String? = null,
    @SerialName("user_type") val userType: String? = null,
    val token: String? = null,
    val state: String? = null,
    val features: HashMap<String, Boolean?>? = null,
    val permissions: HashMap<String, HashMap<String, Boolean>?>? = null,
    @SerialName("vehicle_system_label") val vehicleSystemLabel: String? = null,
)
