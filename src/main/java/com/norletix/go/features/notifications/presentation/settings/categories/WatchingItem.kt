/*
 * Renders the heading for the watching section of the notification settings list, using the
 * theme's heading typography recoloured with the copy ink text colour.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Spacing2
import app.theme.ThemeAccessor
import com.norletix.go.features.notifications.presentation.settings.R

@Composable
private fun LazyItemScope.WatchingItem() {
    // The vertical padding is asymmetric, Spacing2.twentyFour above and Spacing2.twelve below,
    // with Spacing2.thirtyTwo at both horizontal edges.
    Text(
        modifier = Modifier.padding(
            start = Spacing2.thirtyTwo,
            top = Spacing2.twentyFour,
            end = Spacing2.thirtyTwo,
            bottom = Spacing2.twelve,
        ),
        text = stringResource(R.string.features_notifications_presentation_settings_watching),
        style = ThemeAccessor.typography.heading.copy(ThemeAccessor.colors.text.copy.ink)
    )
}
