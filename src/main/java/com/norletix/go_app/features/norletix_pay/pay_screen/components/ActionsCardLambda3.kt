package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("LambdaName")
internal object ActionsCardLambda3 {
    @Composable
    operator fun invoke() {
        // The gray900 label is darker than the gray600 icons and gray300 chevrons. The text size
        // comes from NorletixTheme body1, not a local value.
        Text(
            text = stringResource(R.string.norletix_pay_view_google_wallet),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }
}
