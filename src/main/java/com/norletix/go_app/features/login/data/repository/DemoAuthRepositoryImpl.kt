/*
 * Fulfils DemoAuthRepository by passing each call to DemoAuthApi, which Hilt injects through the
 * constructor.
 */
package com.norletix.go_app.features.login.data.repository

import com.norletix.go_app.features.login.data.api.DemoAuthApi
import com.norletix.go_app.features.login.data.api.DemoAuthResponse
import javax.inject.Inject

class DemoAuthRepositoryImpl @Inject constructor(
    val demoAuthApi: DemoAuthApi,
) : DemoAuthRepository {
    override suspend fun authenticateWithToken(token: String): DemoAuthResponse {
        // Nothing is mapped or caught here, so any exception from the network call reaches the
        // caller unchanged.
        return demoAuthApi.authenticateWithToken(token)
    }
}
