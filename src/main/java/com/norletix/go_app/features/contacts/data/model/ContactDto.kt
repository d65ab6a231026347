/*
 * Holds one contact record as Gson reads it from JSON. Each @SerializedName maps a snake_case key
 * to a camelCase property. Dates such as created_at, birth_date and leave_date stay raw strings,
 * since nothing here parses or checks them. The nested user object is read through UserDto, so its
 * key mapping lives in that type.
 */
package com.norletix.go_app.features.contacts.data.model

import com.google.gson.annotations.SerializedName
import com.norletix.go.core.data.remote.dto.UserDto

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses.
 * A key missing from the JSON then keeps its default: null, or an empty map for customFields. An
 * explicit JSON null still gives null, even for customFields. otherPhoneNumber and the
 * customFields values are typed Any, so Gson picks their types from the JSON: a number such as 5
 * arrives as the Double 5.0, and an object arrives as a map.
 */
data class ContactDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("group_id") val groupId: Int? = null,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("images_count") val imagesCount: Int? = null,
    @SerializedName("documents_count") val documentsCount: Int? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("technician") val technician: Boolean? = null,
    @SerializedName("vehicle_operator") val vehicleOperator: Boolean? = null,
    @SerializedName("employee") val employee: Boolean? = null,
    @SerializedName("birth_date") val birthDate: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("employee_number") val employeeNumber: String? = null,
    @SerializedName("home_phone_number") val homePhoneNumber: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("leave_date") val leaveDate: String? = null,
    @SerializedName("license_class") val licenseClass: String? = null,
    @SerializedName("license_number") val licenseNumber: String? = null,
    @SerializedName("license_state") val licenseState: String? = null,
    @SerializedName("mobile_phone_number") val mobilePhoneNumber: String? = null,
    @SerializedName("other_phone_number") val otherPhoneNumber: Any? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("street_address") val streetAddress: String? = null,
    @SerializedName("street_address_line_2") val streetAddressLine2: String? = null,
    @SerializedName("work_phone_number") val workPhoneNumber: String? = null,
    @SerializedName("hourly_labor_rate") val hourlyLaborRate: Double? = null,
    @SerializedName("custom_fields") val customFields: HashMap<String, Any>? = hashMapOf(),
    @SerializedName("default_image_url") val defaultImageUrl: String? = null,
    @SerializedName("account_membership_id") val accountMembershipId: Int? = null,
    @SerializedName("user") val user: UserDto? = null,
)
