/*
 * Tracks a notification-received analytics event away from the main thread, as a started service.
 * onCreate starts a background HandlerThread and wraps its looper in a handler; each
 * onStartCommand packs the intent extras and start id into a message for that handler. The handler
 * reads the serialized map under "notificationData", tracks it, and stops the service for that
 * start id. onDestroy quits the looper so the thread ends with the service.
 */
package com.norletix.go_app.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.session.tracker.AnalyticsService
import dagger.hilt.android.AndroidEntryPoint
import notification.capture.NotificationCapture
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class NotificationsAnalyticsService : Hilt_NotificationsAnalyticsService() {

    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var analyticsService: AnalyticsService
    private var serviceHandler: ServiceHandler? = null
    private var serviceLooper: Looper? = null

    private inner class ServiceHandler(
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Only track once the analytics service has been set.
            if (this@NotificationsAnalyticsService::analyticsService.isInitialized) {
                @Suppress("UNCHECKED_CAST")
                val event = msg.data.getSerializable("notificationData") as? Map<String, Any?> ?: return stopSelf(msg.arg1)

                analyticsService.track("NotificationReceiveAndroid", event)
            }

            // stopSelf with a start id ends the service only when it matches the latest start, so
            // a newer queued message keeps it alive.
            stopSelf(msg.arg1)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        serviceLooper?.quit()
        super.onDestroy()
    }

    override fun onCreate() {
        // Hilt injects the fields in super.onCreate(); without it analyticsService stays unset and nothing is tracked.
        super.onCreate()
        HandlerThread(
            "ServiceStartArguments",
            Process.THREAD_PRIORITY_BACKGROUND
        ).apply {
            start()
            serviceLooper = looper
            serviceHandler = ServiceHandler(looper)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationCapture.handleServiceStartCommand(this, intent)
        if (intent == null) {
            Timber.w("NotificationsAnalyticsService started with null intent")
            stopSelf(startId)
            return START_NOT_STICKY
        }

        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            // Null extras stop this start and skip queueing, so the handler never sees an empty
            // message.
            msg.data = intent.extras ?: return Service.START_NOT_STICKY.also { stopSelf(startId) }
            serviceHandler?.sendMessage(msg)
        }

        // If the process is killed, the system may restart the service with a null intent, which
        // the earlier check stops straight away.
        return START_STICKY
    }
}
