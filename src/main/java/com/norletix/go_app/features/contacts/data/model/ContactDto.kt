package com.norletix.go_app.features.contacts.data.model

import O8.c
import com.norletix.go.core.data.remote.dto.UserDto

/**
 * Every field is nullable, and all but customFields default to null, so `ContactDto()` builds an
 * empty contact. customFields defaults to an empty map but may still be null. Dates and timestamps
 * stay raw strings and are not parsed here. otherPhoneNumber is typed Any?, unlike the other phone
 * fields, so read it with a type check. equals and copy compare and share the mutable HashMap.
 */
data class ContactDto(
    @c("id") val id: Int? = null,
    @c("name") val name: String? = null,
    @c("first_name") val firstName: String? = null,
    @c("middle_name") val middleName: String? = null,
    @c("group_id") val groupId: Int? = null,
    @c("group_name") val groupName: String? = null,
    @c("last_name") val lastName: String? = null,
    @c("images_count") val imagesCount: Int? = null,
    @c("documents_count") val documentsCount: Int? = null,
    @c("comments_count") val commentsCount: Int? = null,
    @c("created_at") val createdAt: String? = null,
    @c("updated_at") val updatedAt: String? = null,
    @c("email") val email: String? = null,
    @c("technician") val technician: Boolean? = null,
    @c("vehicle_operator") val vehicleOperator: Boolean? = null,
    @c("employee") val employee: Boolean? = null,
    @c("birth_date") val birthDate: String? = null,
    @c("city") val city: String? = null,
    @c("country") val country: String? = null,
    @c("employee_number") val employeeNumber: String? = null,
    @c("home_phone_number") val homePhoneNumber: String? = null,
    @c("job_title") val jobTitle: String? = null,
    @c("leave_date") val leaveDate: String? = null,
    @c("license_class") val licenseClass: String? = null,
    @c("license_number") val licenseNumber: String? = null,
    @c("license_state") val licenseState: String? = null,
    @c("mobile_phone_number") val mobilePhoneNumber: String? = null,
    @c("other_phone_number") val otherPhoneNumber: Any? = null,
    @c("postal_code") val postalCode: String? = null,
    @c("region") val region: String? = null,
    @c("start_date") val startDate: String? = null,
    @c("street_address") val streetAddress: String? = null,
    @c("street_address_line_2") val streetAddressLine2: String? = null,
    @c("work_phone_number") val workPhoneNumber: String? = null,
    @c("hourly_labor_rate") val hourlyLaborRate: Double? = null,
    @c("custom_fields") val customFields: HashMap<String, Any>? = hashMapOf(),
    @c("default_image_url") val defaultImageUrl: String? = null,
    @c("account_membership_id") val accountMembershipId: Int? = null,
    @c("user") val user: UserDto? = null,
)
