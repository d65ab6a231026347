/*
 * Builds the full-width list row for vehicles currently being watched, pairing a label and a
 * formatted count description with an eye icon drawn inside a bordered button.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import icon.ButtonBorder
import ui.listItems.description.LabelDescriptionListItem
import com.norletix.go.features.notifications.presentation.settings.R

@Composable
private fun LazyItemScope.CurrentlyWatchingItem() {
    // Padding comes from TopSectionListItemStyle and the icon tint from
    // NotificationCategoryIconStyle, so this row's spacing and icon colour follow those shared
    // styles rather than local values.
    LabelDescriptionListItem(
        label = stringResource(R.string.features_notifications_presentation_settings_currently_watching),
        description = stringResource(
            R.string.features_notifications_presentation_settings_watching_vehicles_count,
            0
        ),
        modifier = Modifier.fillMaxWidth(),
        padding = TopSectionListItemStyle,
        icon = ButtonBorder(
            painter = painterResource(R.drawable.ic_eye),
            contentDescription = stringResource(R.string.features_notifications_presentation_settings_cd_currently_watching),
            tint = NotificationCategoryIconStyle.tint()
        ),
    )
}
