/*
 * Orders widget states by their sortIndex, lowest first, using compareValues.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.features.home.ui.widgets.WidgetState

internal class WidgetSortIndexComparator : Comparator<WidgetState> {
    override fun compare(a: WidgetState, b: WidgetState): Int = compareValues(a.sortIndex, b.sortIndex)
}
