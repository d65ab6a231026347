/*
 * Holds the tag string that identifies the vehicle search icon.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.util

object TestTag {
    const val SEARCH_ICON = "vehicle_search_icon"
}
