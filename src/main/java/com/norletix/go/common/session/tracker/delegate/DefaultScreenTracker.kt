package com.norletix.go.common.session.tracker.delegate

/**
 * Default screen tracker, reporting to Datadog and Firebase.
 */
class DefaultScreenTracker : ScreenTracker by CompositeScreenTracker(
    listOf(
        DatadogScreenTracker(),
        FirebaseScreenTracker(),
    ),
)
