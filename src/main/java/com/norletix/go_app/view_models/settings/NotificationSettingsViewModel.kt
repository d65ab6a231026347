/*
 * Backs the notification settings screen by loading the account's notification settings as list
 * rows, then sending edited settings and push registrations back. Each flow uses a private
 * MutableLiveData as a trigger, and a switchMap over it runs a makeSafeApiRequest whose
 * NetworkState result is exposed as LiveData. The loaded settings are cached in
 * editableNotificationSettings, which the switch handlers edit and post to the update trigger, so
 * a load should come first. Turning push on also fetches a Firebase token and posts it with the
 * device uuid for registration.
 */
package com.norletix.go_app.view_models.settings

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.settings.notifications.NotificationsSettingsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.mobile_device_push_notification_registration.MobileDevicePushNotificationRegistration
import com.norletix.go_app.models.notification_settings.NotificationSettings
import com.norletix.go_app.repositories.notification_settings.NotificationSettingsRepository
import com.norletix.go_app.repositories.push_notification.PushNotificationRepository
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val pushNotificationRegistrationRepository: PushNotificationRepository,
    private val sessionService: SessionService,
    private val analyticsService: AnalyticsService)
: ViewModel()
{
    //Device UUID for Push Notifications
    private val uuid: String? by lazy {
        // Computed on first access and then reused by every registration.
        MobileDevice.currentMobileDevice(context).uuid
    }

    //Get Notification Settings
    private val loadNotificationSettings = MutableLiveData<Unit>()
    /**
     * Each trigger runs a new request; the fetched settings get the current session account's
     * preferences before being cached and built into rows.
     */
    private val notificationSettingsLiveData = loadNotificationSettings.switchMap { makeSafeApiRequest {
        editableNotificationSettings = notificationSettingsRepository.getNotificationSettings().copy(
            preferences = sessionService.account.getPreferences())

        return@makeSafeApiRequest NotificationsSettingsBuilder().buildSettings(editableNotificationSettings).toList()
    } }

    fun loadNotificationSettings() {
        // Setting the value dispatches even when it is already Unit, so each call reloads.
        loadNotificationSettings.value = Unit
    }

    fun getNotificationSettings(): LiveData<NetworkState<List<ListData>>> {
        return notificationSettingsLiveData
    }

    //Register for push notifications and update our settings
    private val registerForPushNotification = MutableLiveData<MobileDevicePushNotificationRegistration>()
    private val pushNotificationRegistrationLiveData = registerForPushNotification.switchMap { makeSafeApiRequest {
        return@makeSafeApiRequest pushNotificationRegistrationRepository.registerForPushNotifications(it!!)
    }}

    val pushNotificationRegistration: LiveData<NetworkState<MobileDevice>> get() = pushNotificationRegistrationLiveData

    private fun registerForPushNotifications() {
        // The token arrives asynchronously; a failed task ends without posting any registration.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful)
                return@addOnCompleteListener

            val token = task.result
            // A null token is not saved to the session but is still passed into the registration.
            if (token != null) {
                sessionService.pushNotificationToken = token
            }
            registerForPushNotification.value = MobileDevicePushNotificationRegistration(token, uuid)
        }
    }

    private val updateNotificationSettings = MutableLiveData<NotificationSettings>()
    /**
     * The whole settings object is sent, and the result arrives on notificationSettingsUpdated.
     */
    private val notificationSettingsUpdatedLiveData = updateNotificationSettings.switchMap {
        makeSafeApiRequest { notificationSettingsRepository.updateNotificationSettings(it!!) }
    }

    val notificationSettingsUpdated: LiveData<NetworkState<NotificationSettings>> get() = notificationSettingsUpdatedLiveData

    /**
     * Assigned only by the load request; both handlers edit its settings map in place.
     */
    private var editableNotificationSettings: NotificationSettings? = null

    fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        // Before a load, edits go to a fresh map that the ?. assignment below does not store.
        val settings = editableNotificationSettings?.settings ?: HashMap<String, Boolean?>()
        // The GLOBAL row maps to a different server key; switching it on also starts push
        // registration.
        if (model.key == NotificationsSettingsBuilder.Keys.GLOBAL.key) {
            settings.put("enable_mobile_push_notifications", isChecked)
            if (isChecked) {
                registerForPushNotifications()
                analyticsService.track("Push Notifications Enabled", null)
            } else {
                analyticsService.track("Push Notifications Disabled", null)
            }
        } else {
            // Other rows use their own key as the setting name, e.g. row "x" switched off stores
            // x=false.
            settings.put(model.key, isChecked)
        }
        editableNotificationSettings?.settings = settings
        updateNotificationSettings.value = editableNotificationSettings
    }

    fun enableNotifications() {
        //Enable all settings
        registerForPushNotifications()
        val settings = editableNotificationSettings?.settings ?: HashMap()
        // Only keys already present are set, e.g. {a=false, b=null} becomes {a=true, b=true}; none
        // are added.
        settings.keys.forEach { key -> settings.put(key, true) }
        editableNotificationSettings?.settings = settings
        updateNotificationSettings.value = editableNotificationSettings
        // Analytics
        analyticsService.track("Push Notifications Enabled", null)
    }
}
