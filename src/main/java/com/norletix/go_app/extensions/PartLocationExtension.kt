/*
 * Gives a part location a formatted available quantity, or null when unknown, and a green tint
 * only when it is both active and inventory-tracked; null flags count as false.
 */
package com.norletix.go_app.extensions

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.R

fun PartLocation.displayQuantity(): String? {
    val quantity = availableQuantity
    return if (quantity != null) {
        quantity.formatNumber()
    } else {
        return null
    }
}

fun PartLocation.iconTint(): Int {
    return if (active == true && trackInventory == true) {
        R.color.brandGreen
    } else {
        R.color.pencilOnPaper
    }
}
