/*
 * Draws a wallet icon and then a fixed gap, as a stateless object whose composable invoke operator
 * lets callers write ActionsCardLambda1() like a call; ActionsCardLambda4 draws the same content.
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
internal object ActionsCardLambda1 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_wallet),
            contentDescription = stringResource(R.string.cd_wallet_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray600
        )
        // In a row, the next item starts 24 + 18 = 42dp after the icon's start edge.
        Spacer(Modifier.width(18.dp))
    }
}
