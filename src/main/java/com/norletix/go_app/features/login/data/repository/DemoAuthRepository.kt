/*
 * Contract for turning a demo token into the bearer token and the account token.
 */
package com.norletix.go_app.features.login.data.repository

import com.norletix.go_app.features.login.data.api.DemoAuthResponse

interface DemoAuthRepository {
    suspend fun authenticateWithToken(token: String): DemoAuthResponse
}
