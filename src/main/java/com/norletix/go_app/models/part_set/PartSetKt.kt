/*
 * Builds mock part sets and adds extensions that total the available quantity and the cost of what
 * has been used.
 */
@file:JvmName("PartSetKt")

package com.norletix.go_app.models.part_set

import com.norletix.go.common.extensions.roundTwoDecimalPlaces

// region --- Mock ---
fun getMockPartSets(quantity: Int = 0) = List(quantity) {
    // Values follow the index, e.g. index 3 gives 300 cents, quantity 3.0 and a null order number
    // because 3 is odd.
    PartSet(
        id = it.toLong(),
        addedAt = "2022-01-10T08:58:19.697-06:00",
        partId = it.toLong(),
        unitCostCents = it * 100,
        availableQuantity = it.toDouble(),
        leftoverQuantity = null,
        purchaseOrderNumber = if (it % 2 == 0) "$it" else null,
    )
}
// endregion

// region --- Extensions ---
val List<PartSet>.totalAvailableQuantity: Double
    get() {
        return sumOf { it.availableQuantity ?: 0.0 }
    }

val PartSet.usedQuantity: Double
    get() {
        val availableQuantity = availableQuantity ?: 0.0
        val leftoverQuantity = leftoverQuantity ?: 0.0
        // A leftover of zero or null counts as none left, so all available is used; e.g. available
        // 5.0 and leftover 1.25 give 3.75.
        return if (leftoverQuantity > 0) {
            (availableQuantity - leftoverQuantity).roundTwoDecimalPlaces()
        } else {
            availableQuantity
        }
    }

val List<PartSet>.usedQuantityTotal: Double
    get() {
        return sumOf { partSet ->
            val unitCost = partSet.unitCostCents / 100.0
            unitCost * partSet.usedQuantity
        }
    }
// endregion
