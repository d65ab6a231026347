/*
 * Wraps the shared FlProgressBar as a lazy-list item so a loading indicator can appear among the
 * list rows.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FlProgressBar

@Composable
private fun LazyItemScope.ProgressBarItem() {
    FlProgressBar()
}
