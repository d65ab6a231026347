/*
 * Wraps EnvironmentApi so callers get the list of strings from the environments endpoint without
 * touching Retrofit.
 */
package com.norletix.go_app.features.login.data.repository

import com.norletix.go_app.features.login.data.api.EnvironmentApi
import javax.inject.Inject

class EnvironmentRepository @Inject constructor(
    private val environmentApi: EnvironmentApi,
) {
    suspend fun query(): List<String> {
        return environmentApi.query()
    }
}
