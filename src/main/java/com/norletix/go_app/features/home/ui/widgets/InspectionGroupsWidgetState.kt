/*
 * Holds the inspection groups and string preferences for one home widget, registered under the
 * inspection-groups key, and enabled unless the caller says otherwise.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.home.InspectionGroup

data class InspectionGroupsWidgetState(
    override val sortIndex: Int,
    override val enabled: Boolean = true,
    val groups: List<InspectionGroup>,
    val preferences: List<Preference<String>>,
) : WidgetState(
    key = WidgetKey.INSPECTION_GROUPS,
    sortIndex = sortIndex,
    enabled = enabled,
)
