/*
 * Builds the domain part from the list DTO or the common part model, and derives a quantity string
 * and a color resource from per-location stock. For DTOs, private helpers scan partLocations:
 * hasAvailableQuantity gates the string and availableQuantity sums the stock. Out-of-stock is
 * tested before low-stock, so red outranks yellow.
 */
package com.norletix.go_app.features.parts.list.data.mapper

import com.norletix.go_app.R
import com.norletix.go_app.features.parts.list.data.model.PartDto
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.model.PartLocation
import java.text.DecimalFormat
import com.norletix.go_app.models.part.Part as PartFromGo

/**
 * When partLocation is given, only DTO locations whose partLocationId equals its id are counted in
 * the quantity.
 */
fun PartDto.toDomain(partLocation: PartLocation? = null): Part {
    return Part(
        id = this.id ?: -1,
        number = this.number ?: "",
        defaultImageUrl = this.defaultImageUrlMedium,
        description = this.description ?: "",
        partCategoryName = this.partCategoryName ?: "",
        totalQuantity = this.totalQuantity ?: 0.0,
        partLocations = this.partLocations?.map { it.toDomain() } ?: emptyList(),
        quantity = this.totalQuantityString(partLocation),
        quantityColor = this.totalQuantityColor(),
        upc = this.upc ?: "",
    )
}

fun PartFromGo.toNewPart(): Part {
    return Part(
        id = this.id ?: -1,
        number = this.number ?: "",
        defaultImageUrl = this.defaultImageUrlMedium,
        description = this.description ?: "",
        partCategoryName = this.partCategoryName ?: "",
        totalQuantity = this.totalQuantity ?: 0.0,
        partLocations = this.partLocations?.map { it.toNewPartLocation() } ?: emptyList(),
        quantity = this.totalQuantityString() ?: "",
        quantityColor = this.totalQuantityColor(),
        upc = this.upc ?: "",
    )
}

/**
 * The gate ignores the active flag but the sum requires it, so a part whose only tracked location
 * is inactive gets "0", not empty text.
 */
private fun PartDto.totalQuantityString(partLocation: PartLocation?): String {
    return if (this.hasAvailableQuantity()) {
        // Keeps up to two decimals and drops trailing zeros: 3.0 becomes "3" and 2.456 becomes
        // "2.46".
        val decimalFormat = DecimalFormat("#.##")

        decimalFormat.format(this.availableQuantity(filterPartLocation = partLocation))
    } else {
        ""
    }
}

private fun PartDto.totalQuantityColor(): Int {
    return when {
        this.isOutOfStock() -> {
            R.color.fl_red_900
        }

        this.isLowOnStock() -> {
            R.color.fl_yellow_900
        }

        else -> {
            R.color.fl_gray_900
        }
    }
}

private fun PartDto.hasAvailableQuantity(): Boolean {
    return this.partLocations?.any { partLocation ->
        partLocation.trackInventory == true && partLocation.availableQuantity != null
    } ?: false
}

/**
 * Keeps active, tracked locations that also match the filter id when one is given. For example,
 * 2.0 and 1.5 sum to 3.5, and a null list gives 0.0.
 */
private fun PartDto.availableQuantity(filterPartLocation: PartLocation?): Double {
    return this.partLocations?.filter { partLocation ->
        if (filterPartLocation != null && filterPartLocation.id != partLocation.partLocationId) {
            return@filter false
        }

        partLocation.isInventoryLocation()
    }?.sumOf { partLocation ->
        partLocation.availableQuantity ?: 0.0
    } ?: 0.0
}

/**
 * Checks for any active, tracked location whose enabled reorder point is met, such as 3.0 against
 * 5.0. The filter makes the assertions below safe from null.
 */
private fun PartDto.isLowOnStock(): Boolean {
    return this.partLocations?.filter { partLocation ->
        partLocation.isInventoryLocation() &&
            partLocation.reorderPointEnabled == true &&
            partLocation.reorderPoint != null &&
            partLocation.availableQuantity != null
    }?.any { trackedReorderPointPartLocation ->
        trackedReorderPointPartLocation.availableQuantity!! <= trackedReorderPointPartLocation.reorderPoint!!
    } ?: false
}

/**
 * One qualifying location at or below zero marks the whole part out of stock, even when other
 * locations hold stock.
 */
private fun PartDto.isOutOfStock(): Boolean {
    return this.partLocations?.filter { partLocation ->
        partLocation.isInventoryLocation() && partLocation.availableQuantity != null // reorder not relevant so simply on/off
    }?.any { trackedPartLocation ->
        trackedPartLocation.availableQuantity!! <= 0.0
    } ?: false
}
