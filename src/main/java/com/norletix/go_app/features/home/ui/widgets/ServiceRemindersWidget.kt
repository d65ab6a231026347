/*
 * Shows service reminders by passing the state's title and two data points to the shared
 * two-data-point layout, adding no behaviour of its own.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.runtime.Composable

class ServiceRemindersWidget(override val state: ServiceRemindersWidgetState) : Widget {

    @Composable
    override fun Composable() {
        TwoDataPointWidget(
            firstPoint = state.firstPoint,
            secondPoint = state.secondPoint,
            title = state.title
        )
    }
}
