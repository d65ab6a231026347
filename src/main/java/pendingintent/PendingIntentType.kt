package pendingintent

/** Which PendingIntent factory made a captured PendingIntent, so that it can be made again the same way. */
enum class PendingIntentType {
    TYPE_ACTIVITY,
    TYPE_ACTIVITIES,
    TYPE_SERVICE,
    TYPE_FOREGROUND_SERVICE,
    TYPE_BROADCAST
}
