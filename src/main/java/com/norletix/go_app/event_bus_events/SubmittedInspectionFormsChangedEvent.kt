/*
 * Singleton with no fields, so every reference points to the same single instance.
 */
package com.norletix.go_app.event_bus_events

object SubmittedInspectionFormsChangedEvent
