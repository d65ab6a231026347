/*
 * Draws a right-chevron icon tinted gray300 with no state, the same as ActionsCardLambda2 and
 * ActionsCardLambda5, and lighter than the gray600 shop icon.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("LambdaName")
internal object ActionsCardLambda7 {
    @Composable
    operator fun invoke() {
        // No modifier is passed, so the size comes from Icon's default.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = stringResource(R.string.cd_chevron_right),
            tint = NorletixTheme.color.gray.gray300
        )
    }
}
