/*
 * Immutable state of the login form: typed credentials, missing-field flags, and the
 * password-visibility and demo toggles.
 */
package com.norletix.go_app.features.login.form

data class LoginForm(
    val username: String = "",
    val password: String = "",
    val usernameMissing: Boolean = false,
    val passwordMissing: Boolean = false,
    val showPassword: Boolean = false,
    val showUseDemo: Boolean = false,
    val useDemo: Boolean = false,
)
