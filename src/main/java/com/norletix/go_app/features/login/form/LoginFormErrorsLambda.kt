package com.norletix.go_app.features.login.form

import androidx.compose.foundation.lazy.LazyListScope

/** Adds one list item per error of the given form state. */
internal fun loginFormErrors(state: LoginUIState.Form): LazyListScope.() -> Unit = {
    state.errors.forEach { error ->
        item(content = loginFormErrorItem(error))
    }
}
