/*
 * Forwards Android component entry points and the platform factories for notifications and
 * PendingIntents to one shared NotificationCaptureManager. The lifecycle hooks pass the Intent an
 * activity, service or receiver was given to the manager for inspection. The factory wrappers take
 * the same parameters and return types as the platform calls they wrap. They run the real call
 * first, then hand its result and the original arguments to the manager. Every hook checks
 * ErrorReporter.isDisabled() before touching the manager, so a disabled reporter makes each hook a
 * plain pass-through. All members are @JvmStatic, so Java or bytecode call sites can invoke them
 * as static methods without going through INSTANCE.
 */
package notification.capture

import app.notification.capture.NotificationCaptureManager
import pendingintent.PendingIntentType
import logging.Logger
import app.errors.ErrorReporter
import outcome.Completed as CallComplete
import outcome.Failed as FailedCall
import outcome.Skipped as SkippedCall
import capture.LogTag

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

/**
 * Hooks for notification capture. Errors of the host app are logged and rethrown;
 * internal errors are reported and swallowed so that the host app keeps running.
 */
object NotificationCapture {

    /**
     * One manager is shared by every hook. Kotlin creates it when this object is first accessed,
     * so all components and builders feed the same instance, possibly from different threads.
     */
    private val tracker = NotificationCaptureManager()

    /**
     * Reads the activity's own launch Intent through activity.intent rather than taking one as a
     * parameter. When that intent is null there is nothing to inspect, and the call still
     * completes normally.
     */
    @JvmStatic
    fun handleActivityCreate(activity: Activity) {
        // The isDisabled() check sits inside the try, so an exception thrown by the reporter
        // itself is also routed to handleError instead of escaping to the caller.
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                Logger.debug(LogTag.name) {
                    "Looking for notification data in ${activity.javaClass.name}.onCreate()"
                }
                activity.intent?.let { tracker.handleNotificationIntent(activity, it) }
                CallComplete
            }
        } catch (death: ThreadDeath) {
            // ThreadDeath must be caught before the general Throwable clause, because catch
            // clauses match in order and ThreadDeath is a Throwable. Reversing them would swallow
            // a thread stop; rethrowing lets the thread keep terminating.
            throw death
        } catch (exception: Throwable) {
            // Every other failure, Errors included, ends here and the method returns normally, so
            // its caller continues as if no capture had been attempted.
            ErrorReporter.handleError(exception)
            FailedCall
        }
    }

    /**
     * Same flow as handleActivityCreate, except the Intent arrives as a parameter. A later intent
     * delivered to an existing activity is inspected, not the one it was first started with.
     */
    @JvmStatic
    fun handleActivityNewIntent(activity: Activity, intent: Intent?) {
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                Logger.debug(LogTag.name) {
                    "Looking for notification data in ${activity.javaClass.name}.onNewIntent()"
                }
                intent?.let { tracker.handleNotificationIntent(activity, it) }
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
    }

    /**
     * The platform passes a null Intent to onStartCommand when it restarts a sticky service. The
     * ?.let then skips the manager, and the call still counts as completed.
     */
    @JvmStatic
    fun handleServiceStartCommand(service: Service, intent: Intent?) {
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                Logger.debug(LogTag.name) {
                    "Looking for notification data in ${service.javaClass.name}.onStartCommand()"
                }
                // A Service is a Context, so the manager receives the component itself, just as
                // with an Activity.
                intent?.let { tracker.handleNotificationIntent(service, it) }
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
    }

    /**
     * BroadcastReceiver, unlike Activity and Service, is not a Context. The manager is handed the
     * receiver object itself, so handleNotificationIntent must accept that type as well.
     */
    @JvmStatic
    fun handleReceiverOnReceive(receiver: BroadcastReceiver, intent: Intent?) {
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                Logger.debug(LogTag.name) {
                    "Looking for notification data in ${receiver.javaClass.name}.onReceive()"
                }
                intent?.let { tracker.handleNotificationIntent(receiver, it) }
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
    }

    /**
     * Builds the notification with the caller's builder, lets the manager inspect the finished
     * Notification, and returns that same object.
     */
    @JvmStatic
    fun captureNotificationBuild(notificationBuilder: Notification.Builder): Notification {
        val notification = try {
            // build() runs outside the internal try and before the isDisabled() check. The host's
            // notification is therefore always built, and a failure is always logged, even when
            // capture is disabled.
            notificationBuilder.build()
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking Notification.Builder.build()" +
                        "with Notification.Builder ($notificationBuilder). Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            // Rethrowing the original throwable keeps its type and stack trace, so the host sees
            // the same failure as a direct build() call. The capture block below is never reached
            // in that case.
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // Only reached after build() succeeded, so the manager never sees a notification
                // whose build failed.
                tracker.captureNotification(notification)
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        // Returned whether capture completed, was skipped or failed, so capture never changes what
        // the host receives.
        return notification
    }

    /**
     * The result is nullable because the platform can return null, for example when FLAG_NO_CREATE
     * is set and no matching PendingIntent exists yet.
     */
    @JvmStatic
    fun captureActivities(
        context: Context?,
        requestCode: Int,
        intents: Array<Intent>,
        flags: Int
    ): PendingIntent? {
        // The platform call runs before anything else, so argument errors such as an invalid flags
        // combination surface from here as host errors, never as internal ones.
        val pendingIntent: PendingIntent? = try {
            PendingIntent.getActivities(context, requestCode, intents, flags)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getActivities(Context, Int, Array<Intent>, " +
                        "Int) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Array<Intent> ($intents), and " +
                        "flags ($flags). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // Registration happens even when pendingIntent is null. Example: flags =
                // FLAG_NO_CREATE with no existing match yields null, which is still passed here
                // with the context, the TYPE_ACTIVITIES tag, the intents as a list, requestCode
                // and flags, and is then returned unchanged.
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_ACTIVITIES,
                    listOf(*intents),
                    requestCode,
                    flags
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        // The caller gets exactly what PendingIntent.getActivities produced, null included.
        return pendingIntent
    }

    /**
     * This overload also takes an options Bundle and forwards it both to getActivities and to
     * registerPendingIntent. A null bundle is passed through as is.
     */
    @JvmStatic
    fun captureActivities(
        context: Context?,
        requestCode: Int,
        intents: Array<Intent>,
        flags: Int,
        options: Bundle?
    ): PendingIntent? {
        val pendingIntent: PendingIntent? = try {
            PendingIntent.getActivities(context, requestCode, intents, flags, options)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getActivities(Context, Int, Array<Intent>, " +
                        "Int, Bundle) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Array<Intent> ($intents), " +
                        "flags ($flags), and " +
                        "Bundle ($options). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // Same registration as the four-argument overload, with options appended as the
                // trailing argument.
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_ACTIVITIES,
                    listOf(*intents),
                    requestCode,
                    flags,
                    options
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        return pendingIntent
    }

    /**
     * Single-intent variant. The intent is wrapped in a one-element list, so the manager gets the
     * same list shape as for getActivities, told apart by TYPE_ACTIVITY.
     */
    @JvmStatic
    fun captureActivity(
        context: Context?,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent? {
        val pendingIntent: PendingIntent? = try {
            PendingIntent.getActivity(context, requestCode, intent, flags)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getActivity(Context, Int, " +
                        "Intent, Int) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Intent ($intent), and " +
                        "flags ($flags). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // Only the type tag and the single-element list differ from the getActivities
                // registration; requestCode and flags are passed exactly as the caller gave them.
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_ACTIVITY,
                    listOf(intent),
                    requestCode,
                    flags
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        return pendingIntent
    }

    /**
     * Options overload of captureActivity. The bundle reaches both getActivity and the manager
     * unchanged.
     */
    @JvmStatic
    fun captureActivity(
        context: Context?,
        requestCode: Int,
        intent: Intent,
        flags: Int,
        options: Bundle?
    ): PendingIntent? {
        val pendingIntent: PendingIntent? = try {
            PendingIntent.getActivity(context, requestCode, intent, flags, options)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getActivity(Context, Int, Intent, " +
                        "Int, Bundle) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Intent ($intent), " +
                        "flags ($flags), and " +
                        "Bundle ($options). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_ACTIVITY,
                    listOf(intent),
                    requestCode,
                    flags,
                    options
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        return pendingIntent
    }

    /**
     * Broadcast variant. The TYPE_BROADCAST tag is the only registration argument that differs
     * from captureActivity's four-argument form.
     */
    @JvmStatic
    fun captureBroadcast(
        context: Context?,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent? {
        val pendingIntent: PendingIntent? = try {
            PendingIntent.getBroadcast(context, requestCode, intent, flags)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getBroadcast(Context, Int, " +
                        "Intent, Int) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Intent ($intent), and " +
                        "flags ($flags). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_BROADCAST,
                    listOf(intent),
                    requestCode,
                    flags
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        return pendingIntent
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun captureForegroundService(
        context: Context?,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent? {
        val pendingIntent: PendingIntent? = try {
            // On a device below API 26 this platform method is absent, so the call fails with a
            // LinkageError such as NoSuchMethodError. The catch below then logs it as a host error
            // and rethrows it.
            PendingIntent.getForegroundService(context, requestCode, intent, flags)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getForegroundService(Context, " +
                        "Int, Intent, Int) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Intent ($intent), and " +
                        "flags ($flags). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // Tagged TYPE_FOREGROUND_SERVICE, kept separate from TYPE_SERVICE even though both
                // take the same arguments.
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_FOREGROUND_SERVICE,
                    listOf(intent),
                    requestCode,
                    flags
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        return pendingIntent
    }

    /**
     * Service variant, tagged TYPE_SERVICE. Like the broadcast and foreground-service wrappers, it
     * has no options overload.
     */
    @JvmStatic
    fun captureService(
        context: Context?,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent? {
        val pendingIntent: PendingIntent? = try {
            PendingIntent.getService(context, requestCode, intent, flags)
        } catch (throwable: Throwable) {
            Logger.error(
                "User-caused error invoking PendingIntent.getService(Context, Int, " +
                        "Intent, Int) with Context ($context), " +
                        "requestCode ($requestCode), " +
                        "Intent ($intent), and " +
                        "flags ($flags). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // As in the other wrappers, a null pendingIntent from the platform is still
                // registered and then returned.
                tracker.registerPendingIntent(
                    pendingIntent,
                    context,
                    PendingIntentType.TYPE_SERVICE,
                    listOf(intent),
                    requestCode,
                    flags
                )
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        return pendingIntent
    }

    /**
     * AndroidX counterpart of captureNotificationBuild. NotificationCompat.Builder.build() also
     * returns a platform Notification, so the manager receives the same type from both builders.
     */
    @JvmStatic
    fun captureCompatNotificationBuild(notificationBuilder: NotificationCompat.Builder): Notification {
        val notification = try {
            notificationBuilder.build()
        } catch (throwable: Throwable) {
            // The second argument is the same tag string used by every wrapper's host-error log,
            // so all such failures can be filtered together.
            Logger.error(
                "User-caused error invoking " +
                        "NotificationCompat.Builder.build(" +
                        ")with NotificationCompat.Builder ($notificationBuilder). " +
                        "Rethrowing exception. " +
                        "Check your code.",
                "sdk-notification-autocapture"
            )
            throw throwable
        }
        try {
            if (ErrorReporter.isDisabled()) {
                SkippedCall
            } else {
                // Reached only after a successful compat build, with the same disabled check and
                // error routing as the platform-builder wrapper.
                tracker.captureNotification(notification)
                CallComplete
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (exception: Throwable) {
            ErrorReporter.handleError(exception)
            FailedCall
        }
        // The notification the compat builder produced, returned regardless of how capture ended.
        return notification
    }
}
