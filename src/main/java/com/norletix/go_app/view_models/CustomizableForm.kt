/*
 * Contract for a form with custom fields: it keeps the field list, maps a form key to a field
 * index, and emits one-shot alerts carrying a key, a title and the choice values.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository

interface CustomizableForm {
    data class CustomFieldAlert(val key: String, val title: String, val values: List<String>)

    val customFieldRepository: CustomFieldRepository

    var customFields: List<CustomField>

    val showCustomFieldAlert: LiveData<SingularEvent<CustomFieldAlert>>

    fun getCustomFieldIndex(key: String): Int
}
