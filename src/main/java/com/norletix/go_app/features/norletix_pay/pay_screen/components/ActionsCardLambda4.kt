/*
 * Draws a wallet icon and then a fixed gap through a stateless composable invoke operator, with
 * drawable, size, tint and spacing the same as ActionsCardLambda1, so an edit to one leaves the
 * other unchanged.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Suppress("LambdaName")
internal object ActionsCardLambda4 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_wallet),
            contentDescription = stringResource(R.string.cd_wallet_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray600
        )
        // With the 24dp icon, the next item in a row starts 42dp after the icon's start.
        Spacer(Modifier.width(18.dp))
    }
}
