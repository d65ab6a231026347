/*
 * Draws the add-to-wallet button image as row content: a drawable stretched to the row's width,
 * with a string resource as its accessibility description.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

internal object PayScreenLambda3 {
    @Composable
    operator fun invoke(it: RowScope) {
        // fillMaxWidth lets the width of the row slot decide how wide the image is drawn.
        Image(
            painter = painterResource(id = R.drawable.ic_add_to_gpay),
            contentDescription = stringResource(id = R.string.cd_add_in_wallet_button),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
