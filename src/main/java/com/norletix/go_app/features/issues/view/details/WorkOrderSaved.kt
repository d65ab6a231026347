package com.norletix.go_app.features.issues.view.details

/**
 * Notifies that a work order was saved
 */
object WorkOrderSaved
