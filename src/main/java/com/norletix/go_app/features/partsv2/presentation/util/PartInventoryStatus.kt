/*
 * Defines the stock-level choices offered for filtering parts, each pairing a key string with a
 * localized title. PartsUtils.partInventoryStatus turns them into selector sheet options keyed by
 * constant name.
 */
package com.norletix.go_app.features.partsv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

enum class PartInventoryStatus(val key: String, val title: UiText) {
    IN_STOCK("in_stock", UiText.StringResource(R.string.part_inventory_status_in_stock)),
    OUT_OF_STOCK("out_of_stock", UiText.StringResource(R.string.part_inventory_status_out_of_stock)),
    LOW_STOCK("low_stock", UiText.StringResource(R.string.part_inventory_status_low_stock)),
    LOW_STOCK_OR_OUT_OF_STOCK("low_or_out_of_stock", UiText.StringResource(R.string.part_inventory_status_low_stock_or_out_of_stock))
}
