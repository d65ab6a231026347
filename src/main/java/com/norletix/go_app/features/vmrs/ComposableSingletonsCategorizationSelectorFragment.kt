/*
 * Shows CategorizationSelectorScreen in a full-size box painted with the theme's paper color and
 * inset from the system bars. lambda2 wraps that box in GoTheme by passing lambda1 as the theme's
 * content.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

object ComposableSingletonsCategorizationSelectorFragment {

    /**
     * The background comes before systemBarsPadding, so the paper color fills behind the system
     * bars while the screen itself stays inset.
     */
    internal val lambda1: @Composable () -> Unit = {
        Box(
            Modifier.fillMaxSize().background(NorletixTheme.color.paper).systemBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            CategorizationSelectorScreen()
        }
    }

    /**
     * lambda1 is GoTheme's content, so its NorletixTheme values are read inside that theme.
     */
    internal val lambda2: @Composable () -> Unit = {
        GoTheme(content = lambda1)
    }
}
