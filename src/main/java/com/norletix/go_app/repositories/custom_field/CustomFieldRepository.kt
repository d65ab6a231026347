/*
 * Fetches custom field definitions from CustomFieldApi, either as NetworkState-wrapped LiveData
 * filled on a background thread or through a suspend call. Both paths send the same query: an
 * optional type filter, sort by position, and up to 500 per page.
 */
package com.norletix.go_app.repositories.custom_field

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import javax.inject.Inject

class CustomFieldRepository @Inject constructor(private val api: CustomFieldApi) {

    fun getCustomFieldDefinitions(customFieldType: CustomField.Type?): LiveData<NetworkState<List<CustomField>>> {
        // Starts in Loading so observers have a state before the call returns; any exception
        // thrown in the block is caught by the first lambda and posted as Error(null).
        val data = MutableLiveData<NetworkState<List<CustomField>>>(NetworkState.Loading())

        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val queryMap = HashMap<String, String>()
            // The type filter is added only when both the type and its value are non-null;
            // otherwise fields of every type are requested.
            customFieldType?.value?.let {
                queryMap["q[custom_field_type_eq]"] = it
            }
            queryMap["q[s]"] = "position" //Get a sorted list
            queryMap["per"] = "500"

            val response = api.queryDeprecated(queryMap).execute()
            val body = response.body()
            val error = response.errorBody()


            uiThread {
                if (response.isSuccessful) {
                    // A successful response with no body is posted as an empty list.
                    data.postValue(NetworkState.Success(body ?: emptyList()))
                } else {
                    data.postValue(NetworkState.Error(error))
                }
            }
        }

        return data
    }

    suspend fun getCustomFields(customFieldType: CustomField.Type?): List<CustomField> {
        val queryMap = HashMap<String, String>()
        customFieldType?.value?.let {
            queryMap["q[custom_field_type_eq]"] = it
        }
        queryMap["q[s]"] = "position" //Get a sorted list
        queryMap["per"] = "500"
        return api.query(queryMap)
    }

}
