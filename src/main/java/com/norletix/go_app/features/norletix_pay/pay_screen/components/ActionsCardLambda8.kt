package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("LambdaName")
internal object ActionsCardLambda8 {
    @Composable
    operator fun invoke() {
        // The gray900 label is darker than the gray600 shop icon and gray300 chevron. Its type
        // comes from NorletixTheme body1.
        Text(
            text = stringResource(R.string.norletix_pay_find_a_shop),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }
}
