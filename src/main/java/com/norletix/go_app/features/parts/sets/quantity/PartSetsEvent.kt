/*
 * Defines the user events for the part set quantity screen.
 */
package com.norletix.go_app.features.parts.sets.quantity

sealed class PartSetsEvent {
    class RequestParts(val quantity: Double) : PartSetsEvent()
    object DismissAlert : PartSetsEvent()
}
