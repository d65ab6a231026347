/*
 * Models a user for kotlinx.serialization, holding identity fields plus a role and five nested
 * record sets, each typed by another DTO in this package.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KUserDto(
    val id: Int? = null,
    val email: String? = null,
    val username: String? = null,
    @SerialName("time_zone")
    val timeZone: String? = null,
    @SerialName("user_type")
    val userType: String? = null,
    val role: KRoleDto? = null,
    @SerialName("vehicles_record_set")
    val vehiclesRecordSet: KRecordSetDto? = null,
    @SerialName("equipments_record_set")
    val equipmentsRecordSet: KRecordSetDto? = null,
    @SerialName("contacts_record_set")
    val contactsRecordSet: KRecordSetDto? = null,
    @SerialName("parts_record_set")
    val partsRecordSet: KRecordSetDto? = null,
    @SerialName("inspection_forms_record_set")
    val inspectionFormsRecordSet: KRecordSetDto? = null
)
