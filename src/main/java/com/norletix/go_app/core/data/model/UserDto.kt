/*
 * Gson model of a user. Every field is nullable and defaults to null, so a key missing from the
 * JSON leaves null instead of failing.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The role field and the five record-set fields all share RecordSetDto, and callers must
 * null-check each one before use.
 */
data class UserDto(
  @SerializedName("id") val id: Int? = null,
  @SerializedName("email") val email: String? = null,
  @SerializedName("username") val username: String? = null,
  @SerializedName("time_zone") val timeZone: String? = null,
  @SerializedName("user_type") val userType: String? = null,
  @SerializedName("role") val role: RecordSetDto? = null,
  @SerializedName("vehicles_record_set") val vehiclesRecordSet: RecordSetDto? = null,
  @SerializedName("equipments_record_set") val equipmentsRecordSet: RecordSetDto? = null,
  @SerializedName("contacts_record_set") val contactsRecordSet: RecordSetDto? = null,
  @SerializedName("parts_record_set") val partsRecordSet: RecordSetDto? = null,
  @SerializedName("inspection_forms_record_set") val inspectionFormsRecordSet: RecordSetDto? = null,
)
