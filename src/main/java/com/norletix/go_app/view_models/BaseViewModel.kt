/*
 * Base for view models that fetch custom field definitions in the background and then rebuild
 * either a details view or a form on the UI thread. Subclasses supply the optional type filter and
 * both reload methods.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.ViewModel
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

abstract class BaseViewModel(private val customFieldApi: CustomFieldApi) : ViewModel() {
    protected var vehicle: Vehicle? = null
    protected var customFieldDefinitions: List<CustomField> = mutableListOf()
    protected var formData: ArrayList<ListData> = arrayListOf()

    abstract val customFieldType: CustomField.Type?

    fun vehicle(): Vehicle? = vehicle

    abstract fun reloadDetails()
    abstract fun reloadForm()

    /**
     * Queries one page of up to 500 definitions sorted by position, filtered by type only when
     * customFieldType has a value. A null body changes nothing and triggers no reload. Otherwise
     * the result is stored and the reload chosen by details runs on the UI thread.
     */
    protected fun getCustomFieldDefinitions(details: Boolean) {
        doAsync {
            val options = hashMapOf<String, String>()
            customFieldType?.value?.let { customFieldTypeValue ->
                options["q[custom_field_type_eq]"] = customFieldTypeValue
            }
            options["q[s]"] = "position+asc"
            options["per"] = "500"
            customFieldApi.queryDeprecated(options).execute().body()?.let { definitions ->
                uiThread {
                    customFieldDefinitions = definitions
                    if (details) reloadDetails() else reloadForm()
                }
            }
        }
    }

    // Position of the first definition whose key is contained in [key], or -1 if none matches.
    protected fun getCustomFieldIndex(key: String): Int {
        var index = 0
        for (field in customFieldDefinitions) {
            field.key?.let { fieldKey ->
                if (key.contains(fieldKey)) return index
            }
            index += 1
        }
        return -1
    }

}
