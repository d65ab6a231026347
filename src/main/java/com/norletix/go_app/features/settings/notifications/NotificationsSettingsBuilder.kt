/*
 * Turns a NotificationSettings snapshot into the ordered list of rows for the notification
 * settings screen: section spacers, switch models and, when the system notification permission is
 * missing, a message box. buildSettings is the entry point. It reads the settings map and calls
 * the private generators, each of which wraps one row in a FormSwitchViewHolder.Model or
 * SectionHeaderViewHolder.Model. Rows carry string keys, taken either from Keys or from the
 * schema, and a switch is checked only when the map holds exactly true for its key. The builder
 * keeps no state, so each call rebuilds the list from scratch.
 */
package com.norletix.go_app.features.settings.notifications

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication.Companion.applicationContext
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hasSystemPermission
import com.norletix.go_app.models.notification_schema.NotificationSchema
import com.norletix.go_app.models.notification_settings.NotificationSettings
import com.norletix.go_app.models.notification_type.NotificationType
import com.norletix.go_app.views.list.MessageBoxViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.ListData

class NotificationsSettingsBuilder {

    /**
     * A null notificationSettings still yields rows. Every lookup then gives null and every switch
     * starts unchecked. On Android 13 and above without the POST_NOTIFICATIONS grant, only the
     * permission message and the email mention switch are returned.
     */
    fun buildSettings(notificationSettings: NotificationSettings?): MutableList<ListData> {
        val items: MutableList<ListData> = mutableListOf()

        // This value is Boolean?. A missing key or missing settings gives null, which the checks
        // below treat the same as false because they compare with true.
        val isNotificationsEnabled = notificationSettings?.settings?.get("enable_mobile_push_notifications")

        //Notifications permissions model
        if (SDK_INT >= TIRAMISU &&
            !applicationContext().hasSystemPermission(POST_NOTIFICATIONS)) {
            // The drawable and the two string ids become the logo, title and message that the
            // message box content renders.
            items.add(
                MessageBoxViewHolder(
                    "",
                    R.drawable.ic_notification,
                    R.string.fragment_notification_permissions_turn_on,
                    R.string.fragment_notification_permissions_not_granted_message
                )
            )
            items.add(
                generateGlobalNotifications(
                    key = Keys.MENTION_EMAIL.key,
                    enabled = notificationSettings?.settings?.get(Keys.MENTION_EMAIL.key),
                    titleResourceId = R.string.fragment_notification_settings_comment_mention_email,
                    subTitleResourceId = R.string.notifications_mentions_email,
                    icon = R.drawable.ic_mail,
                )
            )

            // This early return means the global push switch, the push mention switch and all
            // schema sections are left out while the permission is missing.
            return items
        }

        //Global settings
        items.add(generateSpacer())
        // The row key is Keys.GLOBAL, but its checked state comes from the
        // enable_mobile_push_notifications value read above.
        items.add(
            generateGlobalNotifications(
                key = Keys.GLOBAL.key,
                enabled = isNotificationsEnabled,
                titleResourceId = R.string.fragment_notification_settings_push_notifications,
                icon = R.drawable.ic_notification,
            )
        )

        items.add(
            generateGlobalNotifications(
                key = Keys.MENTION_EMAIL.key,
                enabled = notificationSettings?.settings?.get(Keys.MENTION_EMAIL.key),
                titleResourceId = R.string.fragment_notification_settings_comment_mention_email,
                subTitleResourceId = R.string.notifications_mentions_email,
                icon = R.drawable.ic_mail,
            )
        )

        // Push-only rows appear only when the global value is exactly true. Both false and null
        // hide them.
        if (isNotificationsEnabled == true) {
            items.add(
                generateGlobalNotifications(
                    key = Keys.MENTION_PUSH.key,
                    enabled = notificationSettings?.settings?.get(Keys.MENTION_PUSH.key),
                    titleResourceId = R.string.fragment_notification_settings_comment_mention_push,
                    subTitleResourceId = R.string.fragment_notification_settings_comment_mention_push_desc,
                    icon = R.drawable.ic_phone,
                )
            )
        }

        if (isNotificationsEnabled == true) {
            // Mobile Push Notification Types
            items.addAll(generateNotificationSettings(notificationSettings))
        }

        return items
    }

    /**
     * Builds one section per schema entry, ordered by title. Each section is a spacer, the
     * section's top-level switch and, only when that switch is on, one switch per notification
     * type. A null or empty schema gives an empty list. For example, entries titled Reminders and
     * Alerts come out with Alerts first, then Reminders.
     */
    private fun generateNotificationSettings(
        notificationSettings: NotificationSettings?,
    ): MutableList<ListData> {
        val tmp = mutableListOf<ListData>()

        notificationSettings?.schema?.let {
            if (it.isNotEmpty()) {
                val sorted = it.sortedBy { topLevelNotification -> topLevelNotification.title }

                for (topLevelNotification in sorted) {
                    tmp.add(generateSpacer())
                    // A null topLevelToggleKey is looked up as an empty string. Unless the map
                    // holds true under that key, the section counts as off and its type rows are
                    // not added.
                    val isEnabled = notificationSettings.settings?.get(topLevelNotification.topLevelToggleKey ?: "") == true
                    tmp.add(
                        generateTopLevelNotification(
                            topLevelNotification,
                            isEnabled,
                            notificationSettings.preferences,
                        )
                    )

                    // Add inner items if top level is enabled
                    if (isEnabled) {
                        topLevelNotification.notificationTypes.forEach { notificationType ->
                            tmp.add(
                                generateNotificationSetting(
                                    type = notificationType,
                                    settings = notificationSettings.settings,
                                    preferences = notificationSettings.preferences
                                )
                            )
                        }
                    }
                }
            }
        }

        return tmp
    }

    /**
     * The type's pushMobile value serves as both the row key and the settings lookup key. A type
     * with pushMobile "x" is checked only when settings["x"] is true. A null type or a null
     * pushMobile falls back to an empty key, and a null label gives no title.
     */
    private fun generateNotificationSetting(
        type: NotificationType?,
        settings: HashMap<String, Boolean?>?,
        preferences: List<Preference<String>>,
    ) = FormSwitchViewHolder.Model(
        key = type?.pushMobile ?: "",
        isChecked = settings?.get(type?.pushMobile ?: "") == true,
        title = type?.label?.let { UiText.DynamicString(it) },
        subtitle = type?.hint,
        titleTextColor = R.color.fl_gray_900,
        preferences = preferences
    )

    /**
     * The caller decides the checked state, so this row and the presence of its child rows always
     * agree.
     */
    private fun generateTopLevelNotification(
        topLevelNotification: NotificationSchema,
        isEnabled: Boolean,
        preferences: List<Preference<String>>,
    ) = FormSwitchViewHolder.Model(
        key = topLevelNotification.topLevelToggleKey ?: "",
        isChecked = isEnabled,
        title = topLevelNotification.topLevelToggleTitle?.let { UiText.DynamicString(it) },
        titleTextColor = R.color.fl_gray_900,
        titleTypeface = 1,
        preferences = preferences,
    )

    private fun generateSpacer() = SectionHeaderViewHolder.Model()

    /**
     * Builds switch rows with a fixed resource title and an icon. A null enabled value shows the
     * switch unchecked, and the subtitle is left out when no resource id is given.
     */
    private fun generateGlobalNotifications(
        key: String,
        enabled: Boolean?,
        @StringRes titleResourceId: Int,
        @StringRes subTitleResourceId: Int? = null,
        @DrawableRes icon: Int,
    ) = FormSwitchViewHolder.Model(
        key = key,
        isChecked = enabled == true,
        title = UiText.StringResource(titleResourceId),
        titleTextColor = R.color.fl_gray_900,
        subtitleResourceId = subTitleResourceId,
        icon = icon,
    )

    /**
     * Unlike the other rows, the snooze switch is always built checked, with no lookup in the
     * settings map.
     */
    fun generateSnoozeNotifications() = FormSwitchViewHolder.Model(
        key = Keys.SNOOZE.key,
        isChecked = true,
        title = UiText.StringResource(R.string.fragment_notification_settings_snooze_notifications),
        titleTextColor = R.color.fl_gray_900,
        icon = R.drawable.ic_notification_snooze,
    )

    /**
     * These strings serve as row keys and, for MENTION_EMAIL and MENTION_PUSH, also as lookup keys
     * into the settings map. SNOOZE and GLOBAL are only used as row keys here.
     */
    enum class Keys(val key: String) {
        SNOOZE("snooze"),
        GLOBAL("global"),
        MENTION_EMAIL("watch_comment_mention_email"),
        MENTION_PUSH("watch_comment_mention_push_mobile"),
    }
}
