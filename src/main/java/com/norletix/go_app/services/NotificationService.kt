/*
 * Posts a system notification for each incoming push message and keeps the server's push
 * registration up to date when the token changes. On each message it first starts
 * NotificationsAnalyticsService with the message's analytics properties, then builds a deep-link
 * PendingIntent into TabActivity's nav graph, flags unseen notifications in the session, and posts
 * the notification only if POST_NOTIFICATIONS is granted. The companion object exposes a LiveData
 * event that in-app screens can observe to learn a notification arrived. It also builds the same
 * three-key analytics map from either a RemoteMessage or a tapped notification's Intent.
 */
package com.norletix.go_app.services

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDeepLinkBuilder
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.extensions.triggerBackground
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.mobile_device_push_notification_registration.MobileDevicePushNotificationRegistration
import com.norletix.go_app.repositories.push_notification.PushNotificationRepository
import com.norletix.go_app.router.NavRoute
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.capture.NotificationCapture
import java.util.concurrent.CancellationException
import javax.inject.Inject

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    @Inject lateinit var pushNotificationRepository: PushNotificationRepository
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var sessionService: SessionService
    @Inject lateinit var analyticsService: AnalyticsService

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val serviceIntent = Intent(this, NotificationsAnalyticsService::class.java).apply {
            // The cast works because mapOf with several pairs yields a LinkedHashMap, which is
            // Serializable as putExtra needs; NotificationsAnalyticsService reads it back with
            // getSerializable under the same key.
            putExtra("notificationData", analyticsProperties(remoteMessage) as HashMap<String, Any?>)
        }

        startService(serviceIntent)

        // A missing click action becomes an empty string, so route building receives only the data
        // payload and feature flags to choose a destination.
        val deepLinkDestination = NavRoute.Builder.buildFromNotification(
            remoteMessage.notification?.clickAction.orEmpty(),
            remoteMessage.data,
            featureFlags
        )

        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setComponentName(TabActivity::class.java)
            .setGraph(R.navigation.nav_graph)
            .setDestination(deepLinkDestination.destinationId)
            .setArguments(deepLinkDestination.directions.arguments)
            .createPendingIntent()

        // Set before the permission check, so the unseen flag is raised even when the notification
        // cannot be shown.
        SessionService(this).hasUnseenNotifications = true

        val builder = NotificationCompat.Builder(this, "notifications")
            .setSmallIcon(R.drawable.ic_norletix_notification)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val androidNotification = NotificationCapture.captureCompatNotificationBuild(builder)
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED) {
            // Using the message's hash code as the id gives different messages separate
            // notifications, whereas a repeated id would replace the earlier one.
            notificationManager.notify(remoteMessage.hashCode(), androidNotification)

            // Observers are signalled only when some are active, so the event is not kept pending
            // for a screen that is not listening.
            if (notificationReceived.hasActiveObservers()) {
                notificationReceived.triggerBackground()
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is stored even when registration is skipped below, so it remains available for
        // a later registration.
        sessionService.pushNotificationToken = token

        if (sessionService.showEnablePushNotificationPrompt && sessionService.isLoggedIn) {
            val notificationRegistration = MobileDevicePushNotificationRegistration(
                token,
                MobileDevice.currentMobileDevice(this).uuid,
            )

            // The launched job runs on the IO dispatcher in a new scope that nothing cancels, so
            // it can outlive this callback.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    pushNotificationRepository.registerForPushNotifications(notificationRegistration)
                    analyticsService.track("PushRegistrationSucceeded", emptyMap())
                } catch (e: Exception) {
                    analyticsService.track("PushRegistrationFailed")
                    // Cancellation is rethrown after tracking the failure so the coroutine still
                    // ends as cancelled rather than completing normally.
                    if (e is CancellationException) throw e
                }
            }
        }
    }

    companion object {
        /**
         * Kept private so only this service can emit, while others observe through the read-only
         * view below.
         */
        private val notificationReceived = MutableLiveData<Unit>()
        val notificationReceivedEvent: LiveData<Unit> get() = notificationReceived

        /**
         * For example, click action "OPEN" with data item_id "42" and event_namespace "event"
         * yields notification_type "OPEN", resource_type "event", and resource_id from
         * parseInteger on "42"; absent keys map to null.
         */
        fun analyticsProperties(remoteMessage: RemoteMessage) = analyticsProperties(
            clickAction = remoteMessage.notification?.clickAction,
            resourceId = remoteMessage.data["item_id"]?.parseInteger(),
            resourceType = remoteMessage.data["event_namespace"],
        )

        /**
         * The same properties read from the tapped notification's Intent, which carries the
         * message's payload as extras and its click action as the action.
         */
        fun analyticsProperties(intent: Intent) = analyticsProperties(
            clickAction = intent.action,
            resourceId = intent.getStringExtra("item_id")?.parseInteger(),
            resourceType = intent.getStringExtra("event_namespace"),
        )

        private fun analyticsProperties(
            clickAction: String?,
            resourceId: Int?,
            resourceType: String?,
        ): Map<String, Any?> {
            return mapOf(
                "notification_type" to clickAction,
                "resource_id" to resourceId,
                "resource_type" to resourceType,
            )
        }
    }
}
