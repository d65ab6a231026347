/*
 * Holds one vehicle's custom fields as nullable strings, decoded with kotlinx.serialization, where
 * @SerialName maps each snake_case key to its camelCase property.
 */
package com.norletix.fleetiomultiplatform.feature.vehicle.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KCustomFieldsVehicleDto(
    @SerialName("telematics_subscription") val telematicsSubscription: String? = null,
    val restrict: String? = null,
    @SerialName("warranty_expiration") val warrantyExpiration: String? = null,
    @SerialName("warranty_type") val warrantyType: String? = null,
    @SerialName("toll_pass_number") val tollPassNumber: String? = null,
    @SerialName("rear_camera_enabled") val rearCameraEnabled: String? = null,
    @SerialName("vehicle_cleanliness") val vehicleCleanliness: String? = null,
    val test: String? = null,
    @SerialName("checkbox_filter_test") val checkboxFilterTest: String? = null,
    @SerialName("manufacturer_model") val manufacturerModel: String? = null,
    @SerialName("extra_rextra_read_all_about_it_this_is_a_super_long_field_name_my_guyyy")
    val extraRextraReadAllAboutItThisIsASuperLongFieldNameMyGuyyy: String? = null,
    val vehicle: String? = null,
    @SerialName("registration_expiration") val registrationExpiration: String? = null,
    @SerialName("test_roles_on_restricted_custom_fields") val testRolesOnRestrictedCustomFields: String? = null,
)
