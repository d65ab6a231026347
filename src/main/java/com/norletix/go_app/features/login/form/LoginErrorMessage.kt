/*
 * Wraps one displayable UiText error message in a data class with value equality.
 */
package com.norletix.go_app.features.login.form

import com.norletix.go.common.ui.views.UiText

data class LoginErrorMessage(val errorMessage: UiText)
