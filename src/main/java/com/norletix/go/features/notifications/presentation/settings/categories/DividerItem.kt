/*
 * Supplies a horizontal divider row for lazy lists, with Spacing2.sixteen of vertical padding
 * above and below the line.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Spacing2
import divider.HorizontalDivider as horizontalDivider

@Composable
internal fun LazyItemScope.DividerItem() {
    horizontalDivider(Modifier.padding(vertical = Spacing2.sixteen))
}
