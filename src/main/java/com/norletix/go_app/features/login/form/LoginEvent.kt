/*
 * Events the login form can emit: username edits, a password visibility toggle, username login
 * with an optional demo flag, starting and completing Google login, and reset.
 */
package com.norletix.go_app.features.login.form

sealed class LoginEvent {
    data class UsernameInputChanged(val username: String) : LoginEvent()
    object ToggleShowPassword : LoginEvent()
    object StartLoginWithGoogle : LoginEvent()
    data class LoginWithUsername(
        val username: String,
        val password: String,
        val useDemo: Boolean = false
    ) : LoginEvent()

    data class CompleteLoginWithGoogle(val serverAuthCode: String?) : LoginEvent()
    object Reset : LoginEvent()
}
