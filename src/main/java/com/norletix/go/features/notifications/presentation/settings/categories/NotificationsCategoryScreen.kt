/*
 * Renders one notification category's settings as a lazy list. On/off values are read from the
 * string-keyed `settings` map, and every change goes out through `onEvent` as a
 * NotificationsCategoryEvents value, so the screen itself only reads the map. Rows appear in a
 * fixed order: an optional header, a section shown only for vehicle notifications, an optional
 * top-level toggle, an info text or spacer, one row per notification type, and a closing divider.
 * Any key missing from the map reads as switched on.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationTypeModel
import com.norletix.go.features.notifications.presentation.settings.R
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import app.norletix.toggle.EmailToggle
import app.norletix.toggle.PushToggle
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeAccessor
import icon.ButtonBorder
import app.ui.label.LabelListItem
import app.ui.label.LabelSwitchListItem
import switches.LabelSwitchState
import ui.listItems.description.LabelDescriptionListItem

@Composable
fun NotificationsCategoryScreen(
    settings: Map<String, Boolean>,
    state: NotificationsCategoryState,
    onEvent: (NotificationsCategoryEvents) -> Unit,
    modifier: Modifier = Modifier,
    isMenuScreenHeaderVisible: Boolean = false,
) {
    // Keyed on `settings`, so this runs on first composition and again whenever a different map
    // arrives, passing the current values to the event handler as UpdateDisableSettings.
    LaunchedEffect(settings) {
        onEvent(NotificationsCategoryEvents.UpdateDisableSettings(settings))
    }

    // Each `item` block below adds one list entry, in the order written, and the conditions decide
    // which entries exist on each recomposition.
    Material3LazyColumnCsWrapper(
        modifier.fillMaxSize(),
    ) {
        // Off by default, so callers must opt in to show the header row.
        if (isMenuScreenHeaderVisible) {
            item {
                LabelListItem(
                    label = stringResource(R.string.features_notifications_presentation_settings_notifications_category_menu_screen_header),
                    modifier = Modifier.fillMaxWidth(),
                    labelStyle = NotificationCategoryScreenHeaderStyle,
                )
            }
        }
        // The carousel text, the watching options and their divider exist only when the resolved
        // category UI is VEHICLE_NOTIFICATIONS. Other categories skip straight to the top-level
        // toggle.
        if (state.notificationCategoryUI() == NotificationCategoryUI.VEHICLE_NOTIFICATIONS) {
            item {
                LabelListItem(
                    label = stringResource(R.string.features_notifications_presentation_settings_carousel_text),
                    modifier = Modifier.fillMaxWidth(),
                    labelStyle = NotificationCategoryFeaturesCarouselStyle,
                )
            }

            // `notificationCategoryUI()` is called again here, and `?.` with `== true` turns a
            // null result into false, so a missing flag hides the option.
            val showAutomaticWatchingOption = state.notificationCategoryUI()?.showAutomaticWatchingOption == true
            val showCurrentlyWatchingOption = state.notificationCategoryUI()?.showCurrentlyWatchingOption == true

            // Tapping this row sends NavigateToAutomaticWatching. Navigation itself is left to
            // whoever handles the event.
            if (showAutomaticWatchingOption) {
                item {
                    LabelListItem(
                        modifier = Modifier.fillMaxWidth(),
                        buttonBorder = ButtonBorder(
                            painter = painterResource(id = R.drawable.ic_tune_3_bar),
                            contentDescription = stringResource(id = R.string.features_notifications_presentation_settings_cd_automatic_watching),
                            tint = NotificationCategoryIconStyle.tint(),
                        ),
                        label = stringResource(id = R.string.features_notifications_presentation_settings_automatic_watching),
                        padding = TopSectionListItemStyle,
                        onClick = { onEvent(NotificationsCategoryEvents.NavigateToAutomaticWatching) },
                    )
                }
            }

            // No onClick is passed here, so this row sends no event when tapped.
            if (showCurrentlyWatchingOption) {
                item {
                    LabelListItem(
                        modifier = Modifier.fillMaxWidth(),
                        buttonBorder = ButtonBorder(
                            painter = painterResource(id = R.drawable.ic_check_circle_bold),
                            contentDescription = stringResource(id = R.string.features_notifications_presentation_settings_cd_currently_watching),
                            tint = NotificationCategoryIconStyle.tint(),
                        ),
                        label = stringResource(id = R.string.features_notifications_presentation_settings_currently_watching),
                        padding = TopSectionListItemStyle,
                    )
                }
            }

            // Closes the vehicle-only section. It is added even when neither watching option is
            // shown.
            item {
                DividerItem()
            }
        }
        // `settings[...] ?: true` makes the toggle read as on when the category is null or its key
        // is absent. With the preview's empty map it shows checked. A change is sent under the
        // category's top-level key, or under "" when there is no category.
        if (state.notificationCategoryUI()?.showNotificationToggle == true) {
            item {
                NotificationToggle(
                    modifier =
                        Modifier
                            .padding(start = Spacing2.sixteen, top = Spacing2.sixteen, end = Spacing2.sixteen),
                    text = state.notificationCategory?.topLevelToggleTitle ?: "",
                    checked = settings[state.notificationCategory?.topLevelToggleKey] ?: true,
                    onCheckedChange = {
                        onEvent(NotificationsCategoryEvents.UpdateToggle(state.notificationCategory?.topLevelToggleKey ?: "", it))
                    },
                )
            }
        }

        // `let` returns the Unit result of Text, which is not null, so the Spacer appears only
        // when the UI or its infoText is null. Either way this item is always present.
        item {
            state.notificationCategoryUI()?.infoText?.let { uiText ->
                Text(
                    modifier =
                        Modifier.padding(
                            start = Spacing2.thirtyTwo,
                            end = Spacing2.thirtyTwo,
                            top = Spacing2.eight,
                            bottom = Spacing2.twelve,
                        ),
                    style =
                        ThemeAccessor.typography.copy.copy(
                            color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        ),
                    text = uiText.asString(),
                )
            } ?: Spacer(modifier = Modifier.height(Spacing2.sixteen))
        }

        // Every entry labelled "spacer" becomes a divider. With no such entry, this loop adds no
        // divider.
        state.notificationCategory?.notificationTypes?.forEachIndexed { index, notificationType ->
            if (notificationType.label == "spacer") {
                // Each divider takes the place of a type row, so no toggles are drawn for that
                // entry.
                item {
                    DividerItem()
                }
            } else {
                // Every other entry gets one row, each with its own settings lookups.
                item {
                    NotificationType(
                        settings,
                        state,
                        onEvent,
                        notificationType,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing2.sixteen),
                    )
                }
            }
        }
        // Always added last, whatever the category holds.
        item {
            DividerItem()
        }
    }
}

/**
 * Builds one row per notification type: label and hint as text, with an email toggle and a push
 * toggle side by side. Each toggle reads its own key from `settings` and defaults to on when the
 * key is missing. Their enabled flags come from the shared state, so one flag governs every email
 * toggle and another every push toggle. A null key makes a toggle send UpdateToggle with "" as the
 * key. Two types that share a key show the same value.
 */
@Composable
private fun NotificationType(
    settings: Map<String, Boolean>,
    state: NotificationsCategoryState,
    onEvent: (NotificationsCategoryEvents) -> Unit,
    notificationType: NotificationTypeModel,
    modifier: Modifier = Modifier,
) {
    LabelDescriptionListItem(
        label = notificationType.label ?: "",
        description = notificationType.hint ?: "",
        modifier = modifier,
        isHighlighted = false,
        preview = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing2.eight),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Checked comes from the type's email key and enabled from
                // `enabledEmailNotificationItems`. Each flip sends the new Boolean under that key.
                EmailToggle(
                    checked = settings[notificationType.email] ?: true,
                    enabled = state.enabledEmailNotificationItems,
                    onCheckedChange = {
                        onEvent(
                            NotificationsCategoryEvents.UpdateToggle(
                                notificationType.email ?: "",
                                it,
                            ),
                        )
                    },
                )
                // Mirrors the email toggle, but keyed by `pushMobile` and gated by
                // `enabledPushNotificationItems`.
                PushToggle(
                    checked = settings[notificationType.pushMobile] ?: true,
                    enabled = state.enabledPushNotificationItems,
                    onCheckedChange = {
                        onEvent(
                            NotificationsCategoryEvents.UpdateToggle(
                                notificationType.pushMobile ?: "",
                                it,
                            ),
                        )
                    },
                )
            }
        },
    )
}

/**
 * Draws a labelled switch whose background follows `checked`: the brand tint fill when on, the
 * default paper fill when off, both clipped to the same rounded shape. `enabled` defaults to true,
 * and the caller above does not pass it, so the top-level switch there is always enabled. The
 * switch state is rebuilt from the parameters on each call, so the caller owns the checked value.
 */
@Composable
private fun NotificationToggle(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    LabelSwitchListItem(
        label = text,
        modifier =
            modifier.then(
                if (checked) {
                    // Appended after the caller's modifier, so the caller's padding sits outside
                    // this background.
                    Modifier.fillMaxWidth().background(
                        color = ThemeAccessor.colors.fills.tint.brand,
                        shape = RoundedCornerShape(CornerRadius.twentyFour),
                    )
                } else {
                    Modifier.fillMaxWidth().background(
                        color = ThemeAccessor.colors.fills.background.default.paper,
                        shape = RoundedCornerShape(CornerRadius.twentyFour),
                    )
                },
            ),
        styleProvider = NotificationToggleItemStyle,
        showDivider = false,
        switch =
            LabelSwitchState(
                checked = checked,
                enabled = enabled,
                onCheckedChange = onCheckedChange,
            ),
    )
}

/**
 * Uses an empty settings map, so every toggle shows its default of on, and a no-op `onEvent`, so
 * taps change nothing. All four types share the "email" and "push_mobile" keys. The header stays
 * hidden because `isMenuScreenHeaderVisible` is left at false.
 */
@Preview(showBackground = true)
@Composable
private fun NotificationsCategoryScreenPreview() {
    // The top-level key is set to VEHICLE_NOTIFICATIONS.key. Whether the vehicle section and the
    // toggle appear depends on what `notificationCategoryUI()` resolves from this state.
    NotificationsCategoryScreen(
        settings = emptyMap(),
        state =
            NotificationsCategoryState(
                notificationCategory =
                    NotificationCategory(
                        title = "Notification Category Title",
                        topLevelToggleTitle = "Vehicle Notifications",
                        topLevelToggleKey = NotificationCategoryUI.VEHICLE_NOTIFICATIONS.key,
                        notificationTypes = listOf(
                            NotificationTypeModel(
                                label = "Notification Type 1",
                                hint = "Notification Type 1 Hint",
                                email = "email",
                                pushMobile = "push_mobile",
                            ),
                            NotificationTypeModel(
                                label = "Notification Type 2",
                                hint = "Notification Type 2 Hint",
                                email = "email",
                                pushMobile = "push_mobile",
                            ),
                            NotificationTypeModel(
                                label = "Notification Type 3",
                                hint = "Notification Type 3 Hint",
                                email = "email",
                                pushMobile = "push_mobile",
                            ),
                            NotificationTypeModel(
                                label = "Notification Type 4",
                                hint = "Notification Type 4 Hint",
                                email = "email",
                                pushMobile = "push_mobile",
                            ),
                        ),
                    ),
            ),
        onEvent = {},
    )
}
