/*
 * Forgot-password screen states: Default and Error keep the entered email, while Sending and Sent
 * carry none.
 */
package com.norletix.go_app.features.login.forgotpassword

sealed class ForgotPasswordState {
    data class Default(val emailAddress: String) : ForgotPasswordState()
    object Sending : ForgotPasswordState()
    data class Error(val emailAddress: String) : ForgotPasswordState()
    object Sent : ForgotPasswordState()
}
