/*
 * Pairs an issue priority with whether it is selected, which defaults to unselected.
 */
package com.norletix.go_app.features.issues.view.priority

import com.norletix.go_app.features.issues.domain.IssuePriority

data class IssuePrioritySelection(val priority: IssuePriority, val selected: Boolean = false)
