package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeAccessor
import app.ui.label.LabelTextStyleProvider

/** Label style of the category screen's menu header row: the heading style in the ink colour. */
object NotificationCategoryScreenHeaderStyle : LabelTextStyleProvider {
    @Composable
    override fun label(): TextStyle =
        ThemeAccessor.typography.heading.copy(color = ThemeAccessor.colors.text.copy.ink)
}

/** Label style of the vehicle category's features text: the small copy style in the secondary text colour. */
object NotificationCategoryFeaturesCarouselStyle : LabelTextStyleProvider {
    @Composable
    override fun label(): TextStyle =
        ThemeAccessor.typography.copyAlt.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
}
