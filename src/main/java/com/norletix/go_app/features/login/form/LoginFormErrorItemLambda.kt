package com.norletix.go_app.features.login.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go.common.ui.views.UiText

/** Content of a single error row in the login form's error list. */
internal fun loginFormErrorItem(text: UiText): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = text.asString(),
        color = NorletixTheme.color.gray.gray600,
    )
}
