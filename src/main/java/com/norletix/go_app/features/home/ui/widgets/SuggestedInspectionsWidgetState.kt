/*
 * Holds the suggested-inspection models for the widget and registers them under
 * WidgetKey.SUGGESTED_INSPECTIONS, with enabled defaulting to true.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go_app.features.home.ui.composables.SuggestedInspectionModel

data class SuggestedInspectionsWidgetState(
    val models: List<SuggestedInspectionModel>,
    override val sortIndex: Int,
    override val enabled: Boolean = true
) : WidgetState(WidgetKey.SUGGESTED_INSPECTIONS, sortIndex, enabled)
