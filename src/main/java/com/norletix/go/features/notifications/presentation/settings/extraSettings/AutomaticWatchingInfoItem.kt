/*
 * Renders a lazy-list row with an info icon stacked above a short explanatory text. Both use the
 * same theme text colour, and the column is inset 32 units horizontally.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.settings.R
import app.theme.Spacing2
import app.theme.ThemeAccessor
import app.theme.appTypography

@Composable
fun LazyItemScope.AutomaticWatchingInfoItem() {
    Column(
        modifier = Modifier.padding(horizontal = Spacing2.thirtyTwo),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon gets a content description from string resources, so accessibility services
        // announce it instead of treating it as decoration.
        Icon(
            painter = painterResource(R.drawable.ic_info_circle),
            contentDescription = stringResource(R.string.features_notifications_presentation_settings_cd_automatic_watching_info_icon),
            tint = ThemeAccessor.colors.text.copy.pencilOnPaper
        )
        // Keeps an eight-unit gap between the icon and the text.
        Spacer(modifier = Modifier.height(Spacing2.eight))
        // The colour is applied by copying the small text style, so the text keeps that style's
        // other settings while matching the icon tint.
        Text(
            stringResource(R.string.features_notifications_presentation_settings_automatic_watching_info_text),
            style = appTypography.smallText
                .copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
        )
    }
}
