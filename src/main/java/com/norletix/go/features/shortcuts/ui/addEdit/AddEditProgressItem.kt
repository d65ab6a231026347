/*
 * Shows FlProgressBar with its defaults; the LazyItemScope receiver limits calls to lazy list item
 * content.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FlProgressBar

@Composable
internal fun LazyItemScope.AddEditProgressItem() {
    FlProgressBar()
}
