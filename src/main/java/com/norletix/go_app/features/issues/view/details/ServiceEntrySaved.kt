package com.norletix.go_app.features.issues.view.details

/**
 * Notifies that a service entry was saved
 */
object ServiceEntrySaved
