package com.norletix.go_app.views.utils.forms

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.extensions.removeHtml
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FormFieldApiErrorMapper() {

    /**
     * Maps backend API JSON errors to the correct FieldModel or, joins unmapped error messages as a bullet-pointed string (value of other field formErrorMessage).
     */
    fun mapErrors(
        customFields: List<CustomField>,
        allFields: Map<String, FieldModel>,
        enteredFields: Map<String, FieldModel>,
        errorBody: ResponseBody?,
    ): FormData {
        // Kotlin's map plus returns a LinkedHashMap, which this cast depends on. Entered fields
        // replace same-key entries of allFields while keeping the allFields order.
        val mergedFieldData = (allFields + enteredFields) as LinkedHashMap<String, FieldModel>
        var formErrorMessage = ""
        // One empty slot per custom field, indexed by list position. A null key becomes "".
        val mapOfCustomFieldMessages = customFields.mapIndexed { index, customField ->
            val key = customField.key ?: ""
            CustomErrorKey(index, CustomFieldModelUtils.parseOriginalCustomFieldKey(key)) to ""
        }.toMap().toMutableMap()

        errorBody?.let { responseBody ->
            try {
                // "errors" is keyed by field name, each holding an array of messages
                val errorMessages = JSONObject(responseBody.string()).getJSONObject("errors")
                errorMessages.keys().forEach {
                    val formattedKey = formatErrorKeyWithAttributes(it)

                    val friendlyKeys = errorMessages.getJSONArray(it)
                    // prepend a bullet character and the human readable key as a prefix to the error message value
                    // i.e. { "equipment": "can't be blank" } -> "Equipment can't be blank"
                    val prefix = when {
                        it.startsWith("custom_fields.") -> ""
                        else -> {
                            val fieldModel = enteredFields[it]
                            fieldModel?.let { model ->
                                model.title
                                    ?.asString(AlviVioApplication.applicationContext())
                                    ?: it.replace("_", " ").capitalizeWords()
                            } ?: (it.replace("_", " ").capitalizeWords())
                        }
                    }
                    var fieldErrorMessage = ""
                    for (i in 0 until friendlyKeys.length()) {
                        val message = friendlyKeys.getString(i)
                        val cleanedMessage = message.removeHtml()
                        // Every bullet starts with a newline, so a non-empty form message begins
                        // with one.
                        val allMessage = "\n• ${if (prefix.isNotEmpty()) "$prefix $cleanedMessage" else cleanedMessage}"
                        when {
                            // Handle custom field error messages
                            formattedKey.startsWith("custom_field") -> {
                                val filteredEntries = mapOfCustomFieldMessages.filterKeys { customKey ->
                                    customKey.key == formattedKey.replace("custom_fields.", "")
                                }
                                filteredEntries.keys.firstOrNull()?.let { key ->
                                    mapOfCustomFieldMessages[key] = mapOfCustomFieldMessages[key] + allMessage
                                }

                            }
                            // Append to the general form error message
                            else -> formErrorMessage += allMessage
                        }
                        // The field's own error joins messages with newlines and no bullets. It is
                        // set again after each message, so it ends up holding all of them.
                        if (fieldErrorMessage.isNotEmpty()) {
                            fieldErrorMessage += "\n"
                        }
                        fieldErrorMessage += if (prefix.isNotEmpty()) "$prefix $cleanedMessage" else cleanedMessage
                        // Needs to be mapped back to nested field model key (i.e. custom_fields.model_year -> custom_field_model_year)
                        val fieldModel = mergedFieldData[it.replace("custom_fields.", "custom_field_")]
                        fieldModel?.error = UiText.DynamicString(fieldErrorMessage)
                    }
                }

                // add custom field errors to the bottom of general form error message
                val sortedMap = mapOfCustomFieldMessages.toSortedMap(
                    compareBy { it.idx }
                )
                sortedMap.keys.forEach {
                    if (sortedMap[it]?.isNotEmpty() == true) {
                        formErrorMessage += sortedMap[it]
                    }
                }
            } catch (e: JSONException) {
                // Errors applied before the failure stay set, but the custom field summary is not
                // appended.
                Timber.e(e)
            }
        }
        return FormData(mergedFieldData, formErrorMessage)
    }

    companion object {
        /**
         * Lowercases the key and strips everything up to `_attributes.` from nested object errors.
         */
        fun formatErrorKeyWithAttributes(errorKey: String): String {
            // E.g. "vehicle_attributes.Name" becomes "name". Only the text after the first
            // "_attributes." is kept.
            return if (errorKey.contains("_attributes.")) {
                errorKey.lowercase().substringAfter("_attributes.")
            } else {
                errorKey.lowercase()
            }
        }
    }
}
