/*
 * Shows a progress indicator tinted with the theme's green700 as an item inside a lazy list.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.theme.NorletixTheme

/**
 * The LazyItemScope receiver limits use to lazy list item content.
 */
@Composable
internal fun LazyItemScope.ContactOverviewLoadingItem() {
    FlProgressBar(
        color = NorletixTheme.color.green.green700,
    )
}
