/*
 * Names three display states for the add-to-work-order action.
 */
package com.norletix.go_app.features.parts.part_location_detail

enum class AddToWorkOrderState {
    ENABLED,
    DISABLED,
    GONE,
}
