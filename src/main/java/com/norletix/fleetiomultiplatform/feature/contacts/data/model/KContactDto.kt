package com.norletix.fleetiomultiplatform.feature.contacts.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A contact as the contacts endpoints return it. Every field defaults to null, so a response
 * missing any key still decodes.
 */
@Serializable
data class KContactDto(
    val id: Int? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("first_initial")
    val firstInitial: String? = null,
    val email: String? = null,
    @SerialName("group_id")
    val groupId: Int? = null,
    @SerialName("group_name")
    val groupName: String? = null,
    @SerialName("employee_number")
    val employeeNumber: String? = null,
    @SerialName("default_image_url")
    val defaultImageUrl: String? = null,
)
