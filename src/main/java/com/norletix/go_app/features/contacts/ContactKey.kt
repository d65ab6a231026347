/*
 * Enumerates contact fields, pairing each constant with a lowercase snake_case string in key.
 */
package com.norletix.go_app.features.contacts

/**
 * Most keys equal the lowercased constant name, so a plain name conversion works for them.
 */
enum class ContactKey(val key: String) {
    BIRTH_DATE("birth_date"),
    CITY("city"),
    COUNTRY("country"),
    CUSTOM_FIELD("custom_field"),
    EMAIL("email"),
    EMPLOYEE("employee"),
    EMPLOYEE_NUMBER("employee_number"),
    FIRST_NAME("first_name"),
    GROUP("group"),
    HOME_PHONE_NUMBER("home_phone_number"),
    HOURLY_LABOR_RATE("hourly_labor_rate"),
    JOB_TITLE("job_title"),
    LEAVE_DATE("leave_date"),
    LICENSE_CLASS("license_class"),
    LICENSE_NUMBER("license_number"),
    LICENSE_STATE("license_state"),
    MIDDLE_NAME("middle_name"),
    MOBILE_PHONE_NUMBER("mobile_phone_number"),
    LAST_NAME("last_name"),
    OPERATOR("operator"),
    OTHER_PHONE_NUMBER("other_phone_number"),
    POSTAL_CODE("postal_code"),
    REGION("region"),
    START_DATE("start_date"),
    STREET_ADDRESS("street_address"),
    /**
     * This is the exception: the key ends in "_2", so lowercasing the constant name would not
     * produce it.
     */
    STREET_ADDRESS_LINE_TWO("street_address_line_2"),
    TECHNICIAN("technician"),
    WORK_PHONE_NUMBER("work_phone_number")
}
