/*
 * Converts an object to a keyed map of form field models, and writes form data back into that
 * object.
 */
package com.norletix.go_app.core.arch.forms

import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData

interface FormMapper<T> {
    fun objectToFormMap(obj: T): MutableMap<String, FieldModel>
    fun formDataToObject(obj: T, formData: FormData)
}
