/*
 * Hosts the registration page in SignupWebView, turning each reported credential pair into a
 * SaveCredentials event; onDone passes through unchanged.
 */
package com.norletix.go_app.features.login.signup

import androidx.compose.runtime.Composable

@Composable
fun SignupScreen(
    registrationUrl: String,
    signupViewModel: SignupViewModel,
    onDone: () -> Unit
) {
    SignupWebView(
        url = registrationUrl,
        onSaveCredentials = {
            signupViewModel.onEvent(SignupContract.Event.SaveCredentials(it))
        },
        onDone = onDone
    )
}
