/*
 * Shows a notification category's extra settings as a scrolling list of switch rows, with an
 * optional header and a closing note for the vehicle notifications category. Each switch reads its
 * checked value from the settings map the caller passes in, not from the state, so the caller owns
 * the current values. Toggling a switch changes nothing locally: it only calls onEvent with the
 * setting's key and new value. ExtraSettingsViewModel.onEvent accepts that event and re-emits it
 * as a navigation event.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.go.common.ui.components.BottomNavigationSpacer
import com.norletix.go.common.ui.theme.NorletixColor
import com.norletix.go.common.ui.theme.NorletixTextStyle
import com.norletix.go.features.notifications.presentation.settings.R
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI
import ui.listItems.description.LabelDescriptionSwitchListItem
import switches.LabelSwitchState
import app.notifications.watch.VehicleWatchSettings

@Composable
fun ExtraSettingsScreen(
    settings: Map<String, Boolean>,
    state: ExtraSettingsState,
    onEvent: (ExtraSettingsEvent) -> Unit,
    modifier: Modifier = Modifier,
    showHeader: Boolean = false,
) {
    // Items are added in this order: the optional header, one row per extra setting, the vehicle
    // note, then a bottom navigation spacer.
    Material3LazyColumnCsWrapper(modifier = modifier.fillMaxSize()) {
        // The header appears only when the caller asks for it, because showHeader defaults to
        // false.
        if (showHeader) {
            item {
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    text = stringResource(id = R.string.notifications_vehicle_star),
                    style = NorletixTextStyle.body_sm_tight.copy(color = NorletixColor.Gray700),
                )
            }
        }
        // If the category or its extraSettings is null, no rows are added. The list then holds
        // only the optional header, the note and the spacer.
        state.category?.extraSettings?.forEach { settingsModel ->
            item {
                // A null label or hint is shown as an empty string instead of failing.
                LabelDescriptionSwitchListItem(
                    modifier = Modifier.fillMaxWidth(),
                    padding = ExtraSettingsListItemStyle,
                    label = settingsModel.label.orEmpty(),
                    description = settingsModel.hint.orEmpty(),
                    switch =
                        LabelSwitchState(
                            // A setting missing from the map counts as enabled.
                            checked = settings[settingsModel.key] ?: true,
                            onCheckedChange = {
                                onEvent(
                                    ExtraSettingsEvent.UpdateSettings(
                                        key = settingsModel.key,
                                        value = it,
                                    ),
                                )
                            },
                        ),
                )
            }
        }
        // The note appears only when the category's top-level toggle key matches the vehicle
        // notifications key. Other categories end right after their switch rows.
        if (state.category?.topLevelToggleKey == NotificationCategoryUI.VEHICLE_NOTIFICATIONS.key) {
            // Leaves a gap between the last switch row and the note.
            item { Spacer(Modifier.height(16.dp)) }
            item {
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.notifications_vehicle_star_description),
                    style = NorletixTextStyle.body_sm_tight_regular.copy(color = NorletixColor.Gray600),
                )
            }
        }
        // This spacer is added last for every category, even when no setting rows were added.
        item {
            BottomNavigationSpacer()
        }
    }
}

/**
 * The preview passes an empty settings map, so every switch shows as checked through the
 * missing-key default. It uses the vehicle key, so the closing note appears too.
 */
@Preview(showBackground = true)
@Composable
private fun ExtraSettingsScreenPreview() {
    ExtraSettingsScreen(
        settings = emptyMap(),
        state =
            ExtraSettingsState(
                category =
                    NotificationCategory(
                        extraSettings = VehicleWatchSettings.extraSettings(),
                        topLevelToggleKey = NotificationCategoryUI.VEHICLE_NOTIFICATIONS.key,
                    ),
            ),
        onEvent = {},
    )
}
