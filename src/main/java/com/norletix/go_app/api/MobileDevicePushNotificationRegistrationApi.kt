/*
 * Posts a push notification registration and suspends until the server replies. The reply is read
 * as a MobileDevice, not as the registration type that was sent.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.models.mobile_device_push_notification_registration.MobileDevicePushNotificationRegistration
import retrofit2.http.Body
import retrofit2.http.POST

interface MobileDevicePushNotificationRegistrationApi {
    @POST("/api/v1/mobile_device_push_notification_registrations")
    suspend fun create(@Body mobileDevicePushNotificationRegistration: MobileDevicePushNotificationRegistration): MobileDevice
}
