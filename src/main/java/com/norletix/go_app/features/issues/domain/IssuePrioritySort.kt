/*
 * Sort orders for priority queries; no constant overrides descending, so it is false for all
 * three.
 */
package com.norletix.go_app.features.issues.domain

enum class IssuePrioritySort(val descending: Boolean = false) {
    None,
    PositionAscending,
    PositionDescending
}
