package com.norletix.go_app.features.partsv2.data.mapper

import com.norletix.go_app.R
import com.norletix.go_app.features.partsv2.data.model.PartDto
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import com.norletix.go_app.features.partsv2.presentation.PartUiState
import java.text.DecimalFormat

/**
 * The optional location narrows only the quantity text; the color and partLocations still cover
 * every location.
 */
internal fun PartDto.toDomain(partLocation: PartLocation? = null): Part {
    return Part(
        id = id ?: -1,
        number = number.orEmpty(),
        defaultImageUrl = defaultImageUrl,
        description = description.orEmpty(),
        partCategoryName = partCategoryName.orEmpty(),
        totalQuantity = totalQuantity ?: 0.0,
        partLocations = partLocations?.map { it.toDomain() } ?: listOf(),
        quantity = totalQuantityString(partLocation),
        quantityColor = totalQuantityColor(),
        upc = upc.orEmpty(),
    )
}

/**
 * Only trackInventory is checked, so a tracked but inactive location still yields a quantity text,
 * which then reads "0".
 */
internal fun PartDto.hasAvailableQuantity(): Boolean {
    return partLocations?.any {
        it.trackInventory == true && it.availableQuantity != null
    } ?: false
}

// Sums the available quantity of inventory locations, limited to the given location when one is passed.
internal fun PartDto.availableQuantity(filterPartLocation: PartLocation?): Double {
    return partLocations?.fold(0.0) { quantitySum, partLocationDto ->
        if (filterPartLocation == null || filterPartLocation.id == partLocationDto.partLocationId) {
            if (partLocationDto.isInventoryLocation()) {
                quantitySum + (partLocationDto.availableQuantity ?: 0.0)
            } else quantitySum
        } else quantitySum
    } ?: 0.0
}

internal fun PartDto.totalQuantityString(partLocation: PartLocation?): String {
    return if (hasAvailableQuantity()) {
        // "#.##" keeps up to two decimals, so 5.5 prints "5.5" and 2.0 prints "2".
        DecimalFormat("#.##").format(availableQuantity(partLocation))
    } else {
        ""
    }
}

/**
 * One inventory location at or below zero is enough, even if other locations hold stock.
 */
internal fun PartDto.isOutOfStock(): Boolean {
    return partLocations?.any {
        it.isInventoryLocation() &&
            it.availableQuantity?.let { availableQuantity ->
                availableQuantity <= 0.0
            } ?: false
    } ?: false
}

internal fun PartDto.isLowOnStock(): Boolean {
    return partLocations?.any {
        it.isInventoryLocation() &&
            it.reorderPointEnabled == true &&
            it.reorderPoint != null &&
            it.availableQuantity?.let { availableQuantity ->
                availableQuantity <= it.reorderPoint!!
            } ?: false
    } ?: false
}

/**
 * Out of stock is checked first, so a location at 0 with reorder point 5 shows red, not yellow.
 */
internal fun PartDto.totalQuantityColor(): Int {
    return when {
        isOutOfStock() -> R.color.fl_red_500
        isLowOnStock() -> R.color.fl_yellow_800
        else -> R.color.fl_gray_400
    }
}

/**
 * Arguments are positional, so their order must match the PartUiState constructor.
 */
internal fun Part.toUiState(): PartUiState {
    return PartUiState(
        id,
        defaultImageUrl,
        description,
        number,
        partCategoryName,
        quantity,
        quantityColor
    )
}

// Converts the legacy part model into the parts v2 domain model.
internal fun com.norletix.go_app.models.part.Part.toNewPart(): Part {
    return Part(
        id = id ?: -1,
        number = number.orEmpty(),
        defaultImageUrl = defaultImageUrl,
        description = description.orEmpty(),
        partCategoryName = partCategoryName.orEmpty(),
        totalQuantity = totalQuantity ?: 0.0,
        partLocations = partLocations?.map { it.toNewPartLocation() } ?: emptyList(),
        quantity = totalQuantityString().orEmpty(),
        quantityColor = totalQuantityColor(),
        upc = upc.orEmpty(),
    )
}
