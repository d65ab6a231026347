/*
 * Holds one composable row-scoped lambda that shows the save label in uppercase, using the theme's
 * green 700 colour and callout2 text style.
 */
package com.norletix.go_app.features.signature_pad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography

// Content of the signature pad's save button.
object ComposableSingletonsSignaturePadFragmentKt {
    /**
     * Stored as a single value, so every caller shares one lambda instance; the colour and style
     * are read from the composition locals each time it composes.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.menu_signature_pad_save).uppercase(),
            color = LocalNorletixColor.current.green.green700,
            style = LocalNorletixTypography.current.callout2
        )
    }
}
