/*
 * Builds the show-password icon as a composable lambda. It reads the form's showPassword flag each
 * time it composes to pick the drawable, and it always uses the same content description and
 * gray600 tint.
 */
package com.norletix.go_app.features.login.form

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/** Eye icon reflecting whether the password is currently shown. */
internal fun loginFormShowPasswordIcon(state: LoginUIState.Form): @Composable () -> Unit = {
    Image(
        painter = painterResource(
            id = if (state.form.showPassword) {
                // A shown password selects this drawable, and a hidden one selects ic_eye below.
                R.drawable.ic_eye_off
            } else {
                R.drawable.ic_eye
            },
        ),
        contentDescription = stringResource(id = R.string.cd_show_password),
        colorFilter = ColorFilter.tint(color = NorletixTheme.color.gray.gray600),
    )
}
