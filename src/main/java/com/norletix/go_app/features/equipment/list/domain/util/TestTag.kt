/*
 * Groups fixed tag strings in one object so every caller shares identical values.
 */
package com.norletix.go_app.features.equipment.list.domain.util

object TestTag {
    const val SEARCH_ICON = "equipment_list_search_icon"

    const val ACCOUNT_LIMIT_WARNING = "account_limit_warning"
}
