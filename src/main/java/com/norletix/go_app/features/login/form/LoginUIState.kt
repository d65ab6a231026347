/*
 * Login screen states: a Form holding inputs, an optional custom API URL and errors, plus three
 * data-free markers.
 */
package com.norletix.go_app.features.login.form

import com.norletix.go.common.ui.views.UiText

sealed class LoginUIState {
    data class Form(val form: LoginForm = LoginForm(), val customApiUrl: String? = null, val errors: List<UiText> = listOf()) : LoginUIState()
    object Loading : LoginUIState()
    object LoggingInWithGoogle : LoginUIState()
    object Success : LoginUIState()
}
