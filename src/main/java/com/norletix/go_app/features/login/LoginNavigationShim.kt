/*
 * Groups the two login view models, an optional registration URL, a settings-origin flag and a
 * back callback into one value.
 */
package com.norletix.go_app.features.login

import com.norletix.go_app.features.login.form.FormViewModel

class LoginNavigationShim(
    val fromSettingsScreen: Boolean = false,
    val registrationUrl: String? = null,
    val mainViewModel: LoginViewModel,
    val formViewModel: FormViewModel,
    val onBackFromCompose: () -> Unit
)
