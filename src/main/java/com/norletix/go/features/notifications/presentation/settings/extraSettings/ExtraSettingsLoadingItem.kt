/*
 * Places the shared FlProgressBar in a lazy list as its own single row.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FlProgressBar

@Composable
fun LazyItemScope.ExtraSettingsLoadingItem() {
    FlProgressBar()
}
