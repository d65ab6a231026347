/*
 * Models user-screen UI effects; Error carries the message text to display.
 */
package com.norletix.go_app.view_models.user

import com.norletix.go.common.ui.views.UiText

interface UserViewModelUiEffects {
    data class Error(var errorMessage: UiText) : UserViewModelUiEffects
}
