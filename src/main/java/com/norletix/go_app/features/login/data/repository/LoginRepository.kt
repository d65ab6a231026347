/*
 * Contract for two sign-in paths: a password-grant request, and a Google server auth code that is
 * exchanged for an AccessToken using settings from the given Environment.
 */
package com.norletix.go_app.features.login.data.repository

import com.norletix.go.common.global.utils.Environment
import com.norletix.go_app.models.access_token.AccessToken
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.models.login.LoginResponse

interface LoginRepository {
    suspend fun loginWithNorletix(loginRequest: LoginRequest): LoginResponse
    suspend fun loginWithGoogle(serverAuthCode: String, environment: Environment): AccessToken
}
