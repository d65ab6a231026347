/*
 * Provides a lazy-list item that leaves blank space at the bottom of the list so the last rows can
 * clear the system bars.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing2

@Composable
private fun LazyItemScope.BottomInsetItem() {
    // Both size modifiers act on the same Spacer, so their order in the chain decides which height
    // constraint is applied first.
    Spacer(
        Modifier
            .height(Spacing2.twentyFour)
            .windowInsetsBottomHeight(WindowInsets.systemBars)
    )
}
