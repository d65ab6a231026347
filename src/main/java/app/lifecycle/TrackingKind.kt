package app.lifecycle

/**
 * Different kinds of events to track.
 */
internal enum class TrackingKind {
    /**
     * Apply to all kinds of tracking.
     */
    ALL,

    /**
     * Text-change events.
     */
    TEXT_CHANGE
}
