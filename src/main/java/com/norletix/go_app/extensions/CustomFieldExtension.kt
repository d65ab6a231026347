/*
 * Tells whether a required, editable custom field lacks a usable value.
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.models.custom_field.CustomField

fun CustomField.isMissingRequiredValue(value: Any?): Boolean {
    // A null canUpdate or required counts as true here; only an explicit false skips the check.
    if (canUpdate == false) return false
    if (required == false) return false
    val currentDataType = dataType ?: return false
    // A checkbox is filled only by Boolean true or the string "true" in any case; for other types
    // only an empty string counts as missing, and null does not.
    return if (currentDataType == CustomField.DataType.CHECKBOX.type) {
        value is String && value.toBoolean() != true || value is Boolean && value != true
    } else {
        value is String && value.isEmpty()
    }
}
