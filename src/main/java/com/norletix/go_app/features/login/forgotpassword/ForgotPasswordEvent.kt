/*
 * A single Request event carries the email address for a password reset.
 */
package com.norletix.go_app.features.login.forgotpassword

sealed class ForgotPasswordEvent {
    data class Request(val email: String) : ForgotPasswordEvent()
}
