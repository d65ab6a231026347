/*
 * Lists every home screen widget kind, each with a display title, a default sort order and an
 * availableForConfig flag. Titles are string resources except for ASSETS_MAP and SAMPLE, which use
 * fixed text. The companion groups keys into three fixed lists; keys in none of them, such as
 * NOTIFICATIONS and the hidden ones, belong to no group here.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.ui.views.UiText.DynamicString
import com.norletix.go.common.ui.views.UiText.StringResource
import com.norletix.go_app.R

/**
 * availableForConfig defaults to true; only the four hidden keys pass false, and NOTIFICATIONS
 * passes true explicitly.
 */
enum class WidgetKey(val title: UiText, val defaultSortOrder: Int, val availableForConfig: Boolean = true) {
    TOP(StringResource(R.string.top_section), 0),
    SHORTCUTS(StringResource(R.string.shortcuts), 1),
    PUSH(StringResource(R.string.norletix_go_push_notification), 2),
    /**
     * Default sort orders repeat: 4 is shared by LOADING, OFFLINE, NEARBY_SHOPS and NORLETIX_PAY,
     * and 1 by SHORTCUTS and INSPECTION_GROUPS, so ties can occur.
     */
    LOADING(StringResource(R.string.loading_plain_text), 4),
    OFFLINE(StringResource(R.string.cd_offline), 4),

    // Account Specific Widgets
    NEARBY_SHOPS(StringResource(R.string.fragment_home_nearby_shops), 4),
    NORLETIX_PAY(StringResource(R.string.cd_norletix_pay), 4),
    REPAIR_ORDERS(StringResource(R.string.repair_orders_section_title), 6),
    WORK_ORDERS(StringResource(R.string.work_orders_title), 9),

    // Default Widgets
    INSPECTION_GROUPS(StringResource(R.string.inspections_title), 1),
    ASSETS(StringResource(R.string.fragment_home_recent_vehicles), 5),
    SUGGESTED_INSPECTIONS(StringResource(R.string.fragment_home_suggested_inspections), 7),
    WATCHED_ISSUES(StringResource(R.string.fragment_home_watched_issues), 8),

    // Not account specific widgets, available to everyone but not in the default home screen
    NOTIFICATIONS(StringResource(R.string.fragment_notification_list_notifications), 3, true),

    // Hidden widgets
    ASSETS_MAP(DynamicString("Assets Locations"), 5, false),
    SAMPLE(DynamicString("Sample"), 10, false),
    WEB_VIEW(StringResource(R.string.webview), 10, false),
    SERVICE_REMAINDERS(StringResource(R.string.service_reminders), 10, false),
    ;

    companion object {
        /**
         * Each call builds a new list whose order is not the sort order, e.g. SHORTCUTS (1) comes
         * after OFFLINE (4).
         */
        fun alwaysOn() = listOf(TOP, PUSH, LOADING, OFFLINE, SHORTCUTS)

        fun accountSpecific() = listOf(
            WORK_ORDERS,
            NEARBY_SHOPS,
            NORLETIX_PAY,
            REPAIR_ORDERS,
        )

        fun defaultOn() = listOf(
            INSPECTION_GROUPS,
            ASSETS,
            SUGGESTED_INSPECTIONS,
            WATCHED_ISSUES,
        )
    }
}
