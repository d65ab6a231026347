/*
 * Wraps an event callback into a no-argument handler that sends ToggleShowPassword.
 */
package com.norletix.go_app.features.login.form

internal fun loginFormTogglePassword(onEvent: (LoginEvent) -> Unit): () -> Unit = {
    onEvent(LoginEvent.ToggleShowPassword)
}
