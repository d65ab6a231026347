/*
 * Enumerates the stock states a parts search can be narrowed to, pairing each with a lowercase
 * string key and a localized title used as the option label in the selector sheet.
 */
package com.norletix.go_app.features.parts.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * PartsUtils.partInventoryStatus keys its options by the enum name, such as "LOW_STOCK", not by
 * this key field.
 */
enum class PartInventoryStatus(
    val key: String,
    val title: UiText,
) {
    IN_STOCK(
        key = "in_stock",
        title = UiText.StringResource(R.string.part_inventory_status_in_stock),
    ),
    OUT_OF_STOCK(
        key = "out_of_stock",
        title = UiText.StringResource(R.string.part_inventory_status_out_of_stock),
    ),
    LOW_STOCK(
        key = "low_stock",
        title = UiText.StringResource(R.string.part_inventory_status_low_stock)
    ),
    LOW_STOCK_OR_OUT_OF_STOCK(
        key = "low_or_out_of_stock",
        title = UiText.StringResource(R.string.part_inventory_status_low_stock_or_out_of_stock),
    )
}
