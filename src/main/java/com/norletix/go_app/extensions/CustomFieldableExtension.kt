/*
 * Looks up the raw value by the field's key and passes it, which may be null, to the field's own
 * formatter.
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.custom_field.CustomField

fun CustomFieldable.formattedCustomFieldValue(customField: CustomField): String? {
    val value = customFields?.get(customField.key)
    return customField.formattedValue(value)
}
