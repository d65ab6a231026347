/*
 * Suspends on the injected EnvironmentApi's query and returns its list of strings as is.
 */
package com.norletix.go_app.features.login.customurl

import com.norletix.go_app.api.EnvironmentApi
import javax.inject.Inject

class EnvironmentRepository @Inject constructor(private val environmentApi: EnvironmentApi) {

    suspend fun query(): List<String> {
        return environmentApi.query()
    }
}
