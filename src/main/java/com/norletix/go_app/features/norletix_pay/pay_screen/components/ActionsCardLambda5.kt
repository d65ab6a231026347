/*
 * Draws a gray300 right-chevron icon with no state, matching ActionsCardLambda2 and
 * ActionsCardLambda7; the tint is lighter than the gray600 leading icons.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("LambdaName")
internal object ActionsCardLambda5 {
    @Composable
    operator fun invoke() {
        // Without a modifier, Icon uses its own default size here.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = stringResource(R.string.cd_chevron_right),
            tint = NorletixTheme.color.gray.gray300
        )
    }
}
