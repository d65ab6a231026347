/*
 * Builds form data for an object together with its custom fields, and applies edited form data
 * back onto the object.
 */
package com.norletix.go_app.core.arch.forms

import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.compose.form.FormData

interface Forms<T> {
    fun buildForm(obj: T, customFields: List<CustomField>): FormData
    fun updateFromForm(obj: T, formData: FormData)
}
