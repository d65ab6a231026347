/*
 * Constant tag strings for the vehicle search icon and account limit warning.
 */
package com.norletix.go_app.features.vehicles.util

internal object TestTag {
    const val SEARCH_ICON = "vehicle_search_icon"
    const val ACCOUNT_LIMIT_WARNING = "account_limit_warning"
}
