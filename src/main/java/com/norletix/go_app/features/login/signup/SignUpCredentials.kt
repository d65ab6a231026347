/*
 * Carries the email and password captured at signup; its companion holds key names and a default
 * registration address.
 */
package com.norletix.go_app.features.login.signup

data class SignUpCredentials(
    val email: String,
    val password: String
) {
    companion object {
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val DEFAULT_REGISTRATION_URL = "https://secure.app.example/register/go"
        const val CONFIRMATION_TOKEN = "confirmation_token"
    }
}
