/*
 * Holds one shared composable that draws a back-arrow icon, tinted green from the theme, with a
 * localized content description.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * As an object property, the lambda is built once and reused.
 */
internal object ComposableSingletonsIssueFormScreenKt {
    // Back-arrow icon shown in the issue form's navigation bar.
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_arrow_left),
            stringResource(R.string.cd_back),
            tint = NorletixTheme.color.green.green700,
        )
    }
}
