/*
 * Carries the title and two data points for ServiceRemindersWidget; the parent receives the key's
 * default order while sortIndex keeps the caller's value.
 */
package com.norletix.go_app.features.home.ui.widgets

class ServiceRemindersWidgetState(
    val firstPoint: DataPoint,
    val secondPoint: DataPoint,
    val title: String,
    override val sortIndex: Int
) : WidgetState(
        key = WidgetKey.SERVICE_REMAINDERS,
        sortIndex = WidgetKey.SERVICE_REMAINDERS.defaultSortOrder,
    )
