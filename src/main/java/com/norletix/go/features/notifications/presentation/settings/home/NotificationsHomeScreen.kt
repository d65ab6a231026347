/*
 * Renders the notification settings home screen as one lazy list built from a settings map and a
 * screen state, and reports every user action back through a single event callback. A lifecycle
 * observer re-reads the device notification permission on each resume and sends the result as an
 * event, which drives whether the warning banner appears. The list then stacks an optional banner,
 * an email row chosen by email status, a push row and one row per category key. The private
 * helpers draw the toggle rows, the locked email row and its resend link, and the banner opens the
 * app's system notification settings so the resume check can pick up the change.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.features.notifications.presentation.settings.R
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI
import app.notifications.ChannelModel.EmailModel
import app.notifications.ChannelModel.PushModel
import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus
import icon.ButtonBorder
import ui.helperMessage.DefaultHelperMessageIconStyle
import ui.helperMessage.HelperMessage
import app.ui.label.LabelDividerSwitchListItem
import app.ui.label.LabelListItem
import app.ui.label.LabelSwitchListItem
import ui.listItems.description.LabelDescriptionSwitchListItem
import switches.LabelSwitchState
import app.theme.appTypography
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * Switch positions come from settings, looked up by each row's key; a key missing from the map
 * shows as on. The state decides which rows exist, and showPermissionContent only moves the banner
 * above or below the top spacer.
 */
@Composable
fun NotificationHomeScreen(
    settings: Map<String, Boolean>,
    state: NotificationsHomeContract.State,
    onEvent: (NotificationsHomeContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    showPermissionContent: Boolean = false,
) {
    // Check notification status when returning from device settings (ON_RESUME event)
    // Monitors app lifecycle to update UI state when user enables notifications in system settings
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one; onDispose removes it so no event is sent after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // When the observer is added to a lifecycle that is already resumed, androidx
                // Lifecycle replays events up to the current state. So this check also runs once
                // when the screen first appears, not only after returning from settings.
                val hasPermission =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }
                // The result is sent on every resume, even if it did not change; the state's
                // isDeviceNotificationSettingsEnabled is what the banner conditions below read.
                onEvent(NotificationsHomeContract.Event.DeviceNotificationSettingsEnabled(hasPermission))
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Rows are emitted in a fixed order: banner, 32dp spacer, email, push, categories, then a 24dp
    // closing spacer.
    Material3LazyColumnCsWrapper(
        modifier
            .fillMaxSize()
    ) {
        // The banner is emitted ahead of the top spacer when the caller asks for it. It is still
        // shown only while device notifications are off.
        if (showPermissionContent && !state.isDeviceNotificationSettingsEnabled) {
            item {
                NotificationPermissionContent()
            }
        }

        item {
            Spacer(modifier = Modifier.height(Spacing2.thirtyTwo))
        }
        // This condition is the exact opposite of the first one on showPermissionContent, so while
        // device notifications are off the banner is emitted exactly once, in one of the two
        // positions.
        if (!showPermissionContent && !state.isDeviceNotificationSettingsEnabled) {
            item {
                NotificationPermissionContent()
            }
        }
        // A null email model emits no email row. Otherwise the status picks one of four shapes,
        // and only ToggleWithMessage gives a working switch.
        state.email?.let { email ->
            when (email.emailStatus) {
                is EmailStatus.ToggleWithMessage -> {
                    // Null label or hint falls back to an empty string. Toggling sends
                    // ChangeNotificationsSettings with the email key and the new value.
                    item {
                        PermissionItem(
                            title = email.label ?: "",
                            description = email.hint ?: "",
                            notes = email.notes,
                            checked = settings[email.key] ?: true,
                            onCheckedChange = {
                                onEvent(
                                    NotificationsHomeContract.Event.ChangeNotificationsSettings(
                                        email.key,
                                        it
                                    )
                                )
                            }
                        )
                    }
                }

                is EmailStatus.ToggleLoading -> {
                    // While loading, the row is locked off with no resend link.
                    item {
                        EmailPermissionItemDisabled(
                            title = email.label ?: "",
                            description = email.hint ?: "",
                            showResend = false,
                            onEvent = onEvent
                        )
                    }
                }

                is EmailStatus.ToggleWithError -> {
                    // On error, the row is locked the same way but adds the resend link, the only
                    // place in the shown code that can send ResendEmailConfirmation.
                    item {
                        EmailPermissionItemDisabled(
                            title = email.label ?: "",
                            description = email.hint ?: "",
                            showResend = true,
                            onEvent = onEvent
                        )
                    }
                }

                EmailStatus.ToggleEmpty -> {
                    // No email - do not show anything here
                }
            }
        }

        // The push row has no status cases: if the model is present, it is always an active toggle
        // built like the email toggle.
        state.push?.let { push ->
            item {
                PermissionItem(
                    title = push.label ?: "",
                    description = push.hint ?: "",
                    notes = push.notes,
                    checked = settings[push.key] ?: true,
                    onCheckedChange = {
                        onEvent(
                            NotificationsHomeContract.Event.ChangeNotificationsSettings(
                                push.key,
                                it
                            )
                        )
                    }
                )
            }
        }
        // Each category key yields at most one list item: "spacer" becomes a 16dp gap, a key that
        // fromKey maps to a category becomes a row, and any other key emits nothing.
        state.notificationCategoriesUi.forEach { channelUI ->
            when (channelUI.key) {
                "spacer" -> {
                    item {
                        Spacer(modifier = Modifier.height(Spacing2.sixteen))
                    }
                }

                else -> {
                    NotificationCategoryUI.fromKey(channelUI.key)?.let {
                        item {
                            // The resolved title is the row label and is also inserted into the
                            // icon's content description, so both stay in step.
                            val title = channelUI.title.asString().applyPreferences(state.preferences)
                            val icon = ButtonBorder(
                                painter = painterResource(it.icon),
                                contentDescription = stringResource(
                                    R.string.features_notifications_presentation_settings_cd_icon_param,
                                    title
                                )
                            )

                            // With a toggle, the row body and the switch act separately: tapping
                            // the row sends NavigateToCategory, and flipping the switch sends a
                            // settings change for the same key. Inside onCheckedChange, it is the
                            // new Boolean, not the category.
                            if (it.showNotificationToggle) {
                                LabelDividerSwitchListItem(
                                    label = title,
                                    switch = LabelSwitchState(
                                        checked = settings[channelUI.key] ?: true,
                                        enabled = it.enabled,
                                        onCheckedChange = {
                                            onEvent(
                                                NotificationsHomeContract.Event.ChangeNotificationsSettings(
                                                    channelUI.key,
                                                    it
                                                )
                                            )
                                        }
                                    ),
                                    modifier = Modifier.fillMaxWidth(),
                                    padding = NotificationCategoryLeftListItemStyle,
                                    dividerPadding = NotificationCategoryRightListItemStyle,
                                    buttonBorder = icon,
                                    onClick = {
                                        onEvent(
                                            NotificationsHomeContract.Event.NavigateToCategory(channelUI.key)
                                        )
                                    }
                                )
                            } else {
                                // Without a toggle, the whole row only navigates, using a separate
                                // padding style because there is no divider or switch.
                                LabelListItem(
                                    label = title,
                                    modifier = Modifier.fillMaxWidth(),
                                    padding = NotificationCategoryWithoutToggleItemStyle,
                                    buttonBorder = icon,
                                    onClick = {
                                        onEvent(
                                            NotificationsHomeContract.Event.NavigateToCategory(channelUI.key)
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
        item {
            Spacer(modifier = Modifier.height(Spacing2.twentyFour))
        }
    }
}

/**
 * Preview with device notifications off and showPermissionContent left false, so the banner shows
 * below the top spacer. The settings map is empty, so every toggle shows on by the default of
 * true.
 */
@Preview(showBackground = true)
@Composable
private fun NotificationHomeScreenPreview() {
    val emailModel = EmailModel(
        key = "enable_email_notifications",
        label = "Email",
        hint = "Choose whether any alert emails are sent to [userEmail].",
        notes = "This does not disable emails from Saved Reports, Inspection Workflows you're specifically added to," +
                " or essential system communications like password reset and user invitations.",
        emailStatus = EmailStatus.ToggleWithMessage(
            message = "testuser@company.example"
        )
    )

    val pushModel = PushModel(
        key = "enable_mobile_push_notifications",
        label = "Push",
        hint = "Toggle on to receive push notifications on each device logged into Acme Mobile.",
        notes = "Devices that have notifications turned off in device settings are excluded."
    )

    // Passing every NotificationCategoryUI entry puts each known category through fromKey, so the
    // preview shows every category row.
    NotificationHomeScreen(
        settings = emptyMap(),
        state = NotificationsHomeContract.State(
            isDeviceNotificationSettingsEnabled = false,
            notificationCategoriesUi = NotificationCategoryUI.entries,
            email = emailModel,
            push = pushModel
        ),
        onEvent = {},
    )
}

/**
 * The banner is a helper message followed by an 8dp gap. It is internal, so other code in this
 * module can show it too.
 */
@Composable
internal fun NotificationPermissionContent() {
    val context = LocalContext.current
    HelperMessage(
        title = stringResource(R.string.features_notifications_presentation_settings_device_settings_off_title),
        description = stringResource(R.string.features_notifications_presentation_settings_device_settings_off_description),
        modifier = Modifier.fillMaxWidth(),
        actionLabel = stringResource(R.string.features_notifications_presentation_settings_open_device_settings_btn),
        icon = ButtonBorder(
            painter = painterResource(R.drawable.ic_warning_fill),
            contentDescription = stringResource(R.string.features_notifications_presentation_settings_cd_notification_off_warning_icon),
            tint = DefaultHelperMessageIconStyle.tint()
        ),
        onAction = {
            // Open the app's notification settings in the device settings
            val intent =
                Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(
                        android.provider.Settings.EXTRA_APP_PACKAGE,
                        context.packageName
                    )
                }
            context.startActivity(intent)
        }
    )
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * The toggle card used for the active email and push rows. The card colour follows checked, so it
 * changes when a settings update brings a new checked value; enabled defaults to true and no
 * caller here overrides it.
 */
@Composable
private fun PermissionItem(
    title: String,
    description: String,
    notes: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true
) {
    Column(
        modifier = Modifier.padding(horizontal = Spacing2.sixteen)
    ) {
        // Both branches fill the width and round to the same 24 radius; only the fill colour
        // differs, brand tint when on and paper when off.
        val modifier = Modifier
            .then(
                if (checked) {
                    Modifier
                        .fillMaxWidth()
                        .background(
                            ThemeAccessor.colors.fills.tint.brand,
                            shape = RoundedCornerShape(CornerRadius.twentyFour)
                        )
                } else {
                    Modifier
                        .fillMaxWidth()
                        .background(
                            ThemeAccessor.colors.fills.background.default.paper,
                            shape = RoundedCornerShape(CornerRadius.twentyFour)
                        )
                }
            )
        // Only the switch reacts. The row body does not toggle.
        LabelDescriptionSwitchListItem(
            label = title,
            description = description,
            modifier = modifier,
            switch = LabelSwitchState(
                checked = checked,
                enabled = enabled,
                onCheckedChange = onCheckedChange
            ),
            style = PermissionTextStyle,
        )
        Spacer(modifier = Modifier.height(Spacing2.eight))
        // Notes sit under the card with extra horizontal inset, inside the 16dp column padding.
        Text(
            text = notes,
            style = appTypography.copy.copy(
                color = ThemeAccessor.colors.text.copy.pencilOnPaper
            ),
            modifier = Modifier.padding(horizontal = Spacing2.sixteen)
        )
        Spacer(modifier = Modifier.height(Spacing2.twentyFour))
    }
}

/**
 * The switch is forced off and disabled with no change callback, so this row cannot send a
 * settings event. Unlike PermissionItem, the description is shown as text under the card instead
 * of inside it, and notes are not shown.
 */
@Composable
private fun EmailPermissionItemDisabled(
    title: String,
    description: String,
    showResend: Boolean,
    onEvent: (NotificationsHomeContract.Event) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = Spacing2.sixteen)
    ) {
        LabelSwitchListItem(
            label = title,
            switch = LabelSwitchState(
                checked = false,
                enabled = false,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    ThemeAccessor.colors.fills.background.default.clipboard,
                    shape = RoundedCornerShape(CornerRadius.twentyFour)
                ),
            styleProvider = PermissionDisabledTextStyle,
        )
        Spacer(modifier = Modifier.height(Spacing2.eight))
        Text(
            text = description,
            style = appTypography.copy.copy(
                color = ThemeAccessor.colors.text.copy.pencilOnPaper
            ),
            modifier = Modifier.padding(horizontal = Spacing2.sixteen)
        )
        // The resend link appears between the description and the closing 24dp spacer, so both
        // locked layouts end with the same gap.
        if (showResend) {
            ResendConfirmationButton(
                onClick = {
                    onEvent(NotificationsHomeContract.Event.ResendEmailConfirmation)
                }
            )
        }
        Spacer(modifier = Modifier.height(Spacing2.twentyFour))
    }
}

/**
 * clickable comes before padding in the modifier chain, so the tap area includes the 16dp and 4dp
 * padding around the text. The transparent surface keeps it looking like a text link.
 */
@Composable
private fun ResendConfirmationButton(onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing2.sixteen, vertical = Spacing2.four),
        color = Color.Transparent
    ) {
        Text(
            text = stringResource(R.string.features_notifications_presentation_settings_resend_confirmation),
            style = appTypography.copy.copy(
                color = ThemeAccessor.colors.roles.brand
            )
        )
    }
}
