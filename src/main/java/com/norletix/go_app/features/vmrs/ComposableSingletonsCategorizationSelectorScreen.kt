/*
 * Supplies row content showing the done label, uppercased, in the theme's green core color and
 * callout2 style.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import java.util.Locale

object ComposableSingletonsCategorizationSelectorScreen {

    internal val lambda1: @Composable RowScope.() -> Unit = {
        val string = stringResource(R.string.done_plain_text).uppercase(
            Locale.ROOT
        )
        Text(
            string,
            color = NorletixTheme.color.green.core,
            style = NorletixTheme.typography.callout2,
        )
    }
}
