/*
 * Holds the bearer token and the account token read from the demo session response.
 */
package com.norletix.go_app.features.login.data.api

data class DemoAuthResponse(
    val bearerToken: String,
    val accountToken: String,
)
