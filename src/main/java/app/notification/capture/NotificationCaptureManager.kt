/*
 * Tags notifications so that taps on them can be recorded as events. captureNotification reads a
 * posted notification's title, text and channel. It handles the content intent and each action
 * intent that registerPendingIntent stored earlier: it writes these values as extras into the
 * stored Intent and re-requests the matching PendingIntent with FLAG_UPDATE_CURRENT, so the
 * system's copy carries them. When a tapped intent arrives, handleNotificationIntent reads the
 * extras back, records a NotificationEvent unless duplicates are being suppressed, and strips the
 * extras, so registerPendingIntent must run before captureNotification for the same PendingIntent.
 */
package app.notification.capture

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.tracking.NotificationEvent
import app.tracking.NotificationSource
import capture.LogTag
import java.util.WeakHashMap
import logging.Logger
import pendingintent.PendingIntentData
import pendingintent.PendingIntentType
import suppression.EventSuppressor

class NotificationCaptureManager {
    /**
     * Keyed weakly by PendingIntent, so an entry goes away once nothing else holds that
     * PendingIntent; intents without an entry are left untouched by captureNotification.
     */
    private val pendingIntentData = WeakHashMap<PendingIntent, PendingIntentData>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Written into every tagged intent; resetState returns it to UNKNOWN after each captured
     * notification.
     */
    private var notificationSource = NotificationSource.UNKNOWN
    private val resetRunnable = Runnable { resetState() }

    private fun resetState() {
        // Cancels any queued reset so it cannot run after the state has already been cleared here.
        mainHandler.removeCallbacks(resetRunnable)
        notificationSource = NotificationSource.UNKNOWN
    }

    fun captureNotification(notification: Notification) {
        // Either extra may be absent or a styled CharSequence; it is flattened to a plain string
        // or left null.
        val notificationTitle: String? = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val notificationBody: String? = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        val channelId: String? = notification.channelId

        // The content intent gets no action text, so a tap on the notification body is told apart
        // from button taps by the missing action extra.
        notification.contentIntent?.let { contentIntent ->
            augmentNotificationIntent(notificationTitle, notificationBody, contentIntent, channelId, null)
        }

        // Each action button is tagged separately with its own title as action text; actions whose
        // PendingIntent was never registered are skipped.
        notification.actions?.let { actions ->
            actions.forEach { action ->
                augmentNotificationIntent(notificationTitle, notificationBody, action.actionIntent, channelId, action.title)
            }
        }

        // Runs after every intent of this notification has been tagged, so they all carry the same
        // source value.
        resetState()
    }

    fun registerPendingIntent(pendingIntent: PendingIntent?, context: Context?, type: PendingIntentType, intents: List<Intent>, requestCode: Int, flags: Int, options: Bundle? = null) {
        Logger.verbose(LogTag.name) { "Storing PendingIntent data. Type = $type"
        }

        // True only when FLAG_IMMUTABLE is among the caller's flags; used later to rebuild the
        // PendingIntent with the same mutability.
        val isImmutable = (flags and PendingIntent.FLAG_IMMUTABLE) == PendingIntent.FLAG_IMMUTABLE
        // With a null context the PendingIntent could not be re-requested later, so nothing is
        // stored.
        if (context != null) {
            pendingIntent?.let {
                // Registering the same PendingIntent again replaces the earlier data.
                pendingIntentData[it] = PendingIntentData(type, context, intents, requestCode, isImmutable, options)
            }
        }
    }

    private fun augmentNotificationIntent(title: CharSequence?, body: CharSequence?, pendingIntent: PendingIntent?, channel: String?, actionText: CharSequence?) {
        Logger.verbose(LogTag.name) {
            "Attempting to augment notification intent with additional data. Title = $title, Body = $body, Channel = $channel, Action Text = $actionText"
        }

        pendingIntent?.let {
            pendingIntentData[it]?.let { data ->
                if (data.intents.isNotEmpty()) {
                    // Only one intent receives the extras (the last, top activity for multi-activity
                    // intents, otherwise the first), and it is changed in place inside the stored data.
                    val intent = if (data.type == PendingIntentType.TYPE_ACTIVITIES) data.intents.last() else data.intents.first()
                    // Clears tags left by an earlier notification first, so a field that is null
                    // now does not keep an old value.
                    removeHeapExtras(intent)

                    intent.putExtra(EXTRA_IS_FROM_NOTIFICATION, true)
                    intent.putExtra(EXTRA_NOTIFICATION_SOURCE, notificationSource)
                    // Null fields are left out rather than stored as null, so the reader gets null
                    // from getStringExtra either way.
                    title?.let { intent.putExtra(EXTRA_NOTIFICATION_TITLE_TEXT, it) }
                    body?.let { intent.putExtra(EXTRA_NOTIFICATION_BODY_TEXT, it) }
                    actionText?.let { intent.putExtra(EXTRA_NOTIFICATION_ACTION_TEXT, it) }
                    channel?.let { intent.putExtra(EXTRA_NOTIFICATION_CHANNEL, it) }

                    // The Intent edited above is the object held in data, so the rebuilt
                    // PendingIntent uses the tagged version.
                    launchPendingIntent(data)
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private fun launchPendingIntent(data: PendingIntentData) {
        // FLAG_UPDATE_CURRENT makes the system replace the extras of an existing PendingIntent
        // with the same request code and matching intent instead of creating a separate one; the
        // returned PendingIntent is not kept.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT;

        // Mutability mirrors the original registration; on Android 14 and later a mutable
        // PendingIntent around an implicit intent (no component) also needs
        // FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT or creation throws.
        flags = flags or if (data.isImmutable) {
            PendingIntent.FLAG_IMMUTABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && data.intents.first().component == null) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
        } else {
            PendingIntent.FLAG_MUTABLE
        }

        // Types not listed here cause no call, so the extras stay only in the stored Intent.
        when (data.type) {
            PendingIntentType.TYPE_ACTIVITY -> PendingIntent.getActivity(data.context, data.requestCode, data.intents[0], flags)
            PendingIntentType.TYPE_ACTIVITIES -> PendingIntent.getActivities(data.context, data.requestCode, data.intents.toTypedArray(), flags)
            PendingIntentType.TYPE_SERVICE -> PendingIntent.getService(data.context, data.requestCode, data.intents[0], flags)
            PendingIntentType.TYPE_FOREGROUND_SERVICE -> PendingIntent.getForegroundService(data.context, data.requestCode, data.intents[0], flags)
            PendingIntentType.TYPE_BROADCAST -> PendingIntent.getBroadcast(data.context, data.requestCode, data.intents[0], flags)
            else -> {}
        }

    }

    /**
     * Removing an absent extra has no effect, so this can run on any intent, tagged or not.
     */
    private fun removeHeapExtras(intent: Intent) {
        Logger.debug("Removing Heap extras from intent.", LogTag.name)
        intent.removeExtra(EXTRA_IS_FROM_NOTIFICATION)
        intent.removeExtra(EXTRA_NOTIFICATION_ACTION_TEXT)
        intent.removeExtra(EXTRA_NOTIFICATION_TITLE_TEXT)
        intent.removeExtra(EXTRA_NOTIFICATION_BODY_TEXT)
        intent.removeExtra(EXTRA_NOTIFICATION_CHANNEL)
        intent.removeExtra(EXTRA_NOTIFICATION_SOURCE)
    }

    /**
     * handlingObject is the receiver of the intent; only its class name is used, as the event's
     * component.
     */
    fun handleNotificationIntent(handlingObject: Any, intent: Intent) {
        Logger.verbose(LogTag.name) {
            "Attempting to capture notification event from ${handlingObject.javaClass.name}."
        }

        // Intents not tagged by augmentNotificationIntent end here with nothing changed.
        if (!intent.getBooleanExtra(EXTRA_IS_FROM_NOTIFICATION, false)) {
            Logger.verbose(LogTag.name) {
                "Intent does not contain notification data. Ignoring intent. $intent"
            }

            return
        }

        // While suppressing, the event is dropped but the extras are still removed, so the same
        // intent cannot be counted later.
        if (EventSuppressor.isSuppressing()) {
            Logger.debug("Event suppressor is suppressing. Ignoring event.", LogTag.name)
            removeHeapExtras(intent)
            return
        }

        // Suppression starts before tracking, so a further handling of the same tap is ignored
        // while it lasts.
        EventSuppressor.suppressDuplicates()
        Logger.info("Suppressing duplicate events.", LogTag.name)

        val actionText: String? = intent.getStringExtra(EXTRA_NOTIFICATION_ACTION_TEXT)
        val titleText: String? = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE_TEXT)
        val bodyText: String? = intent.getStringExtra(EXTRA_NOTIFICATION_BODY_TEXT)
        val channels: String? = intent.getStringExtra(EXTRA_NOTIFICATION_CHANNEL)
        val component: String? = handlingObject.javaClass.canonicalName
        // A missing extra or a value of another type yields null, which becomes UNKNOWN below.
        val source: NotificationSource? = intent.getSerializableExtra(EXTRA_NOTIFICATION_SOURCE) as? NotificationSource
        val sourceOrDefault = source ?: NotificationSource.UNKNOWN

        Logger.verbose(LogTag.name) {
            "Notification data found in intent. Title = $titleText, Body = $bodyText, Channel = $channels, Action Text = $actionText, Component = $component"
        }

        // Extras are removed after tracking so a re-delivered or reused intent does not produce a
        // second event.
        LogTag.track(NotificationEvent(sourceOrDefault, titleText, bodyText, channels, actionText, component))

        // Clear all Heap extras
        removeHeapExtras(intent)
    }

    companion object {
        /**
         * Keys for the extras written in augmentNotificationIntent and read in
         * handleNotificationIntent; both sides must use these same strings.
         */
        private const val EXTRA_IS_FROM_NOTIFICATION = "io.heap.autocapture.notification.EXTRA_IS_FROM_NOTIFICATION"
        private const val EXTRA_NOTIFICATION_SOURCE = "io.heap.autocapture.notification.EXTRA_NOTIFICATION_SOURCE"
        private const val EXTRA_NOTIFICATION_TITLE_TEXT = "io.heap.autocapture.notification.EXTRA_NOTIFICATION_TITLE_TEXT"
        private const val EXTRA_NOTIFICATION_BODY_TEXT = "io.heap.autocapture.notification.EXTRA_NOTIFICATION_BODY_TEXT"
        private const val EXTRA_NOTIFICATION_ACTION_TEXT = "io.heap.autocapture.notification.EXTRA_NOTIFICATION_ACTION_TEXT"
        private const val EXTRA_NOTIFICATION_CHANNEL = "io.heap.autocapture.notification.EXTRA_NOTIFICATION_CHANNEL"
    }
}
