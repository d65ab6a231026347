/*
 * Sort choices for repair order lists. Each pairs a server-side sort expression (a column name
 * followed by asc or desc) with a localized label for the UI.
 */
package com.norletix.go_app.features.repairOrders.utils

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

enum class SortByOptions(val key: String, val title: UiText) {
    LAST_UPDATED("auto_integrate_webhook_event_timestamp desc", UiText.StringResource(R.string.last_updated_sort_option)),
    NEWEST_CREATED("created_at desc", UiText.StringResource(R.string.newest_created_sort_option)),
    OLDEST_CREATED("created_at asc", UiText.StringResource(R.string.oldest_created_sort_option)),
}
