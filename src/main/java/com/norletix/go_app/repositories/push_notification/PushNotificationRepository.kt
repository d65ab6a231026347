/*
 * Sends a push-notification registration to the API's create call and returns the MobileDevice it
 * answers with, keeping no state of its own.
 */
package com.norletix.go_app.repositories.push_notification

import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.api.MobileDevicePushNotificationRegistrationApi
import com.norletix.go_app.models.mobile_device_push_notification_registration.MobileDevicePushNotificationRegistration
import javax.inject.Inject

class PushNotificationRepository @Inject constructor(private val api: MobileDevicePushNotificationRegistrationApi) {

    /**
     * Suspends until the API call finishes; any exception it raises reaches the caller uncaught.
     */
    suspend fun registerForPushNotifications(
        mobileDevicePushNotificationRegistration: MobileDevicePushNotificationRegistration
    ): MobileDevice =
        api.create(mobileDevicePushNotificationRegistration)
}
