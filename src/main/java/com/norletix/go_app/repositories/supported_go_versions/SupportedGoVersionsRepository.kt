/*
 * Polls SupportedGoVersionsApi for supported versions, returning the parsed body on success and,
 * on any unsuccessful HTTP response, logging the status code and returning null.
 */
package com.norletix.go_app.repositories.supported_go_versions

import com.norletix.go_app.api.SupportedGoVersionsApi
import com.norletix.go_app.models.supported_go_versions.SupportedGoVersionsDTO
import timber.log.Timber
import javax.inject.Inject

class SupportedGoVersionsRepository @Inject constructor(
    private val api: SupportedGoVersionsApi
) {

    suspend fun pollSupportedGoVersions(): SupportedGoVersionsDTO? {
        val response = api.pollSupportedGoVersions()
        if (response.isSuccessful) {
            // A successful response can still have a null body, which callers cannot tell apart
            // from a failure.
            return response.body()
        }
        Timber.e("Failed to get supported go versions. code: ${response.code()}", response.errorBody())
        return null
    }
}
