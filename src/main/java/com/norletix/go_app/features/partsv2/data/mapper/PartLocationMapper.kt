/*
 * Maps part location data from two sources into the parts v2 domain model, replacing each null
 * field with -1, empty text, false or 0.0, and builds selector sheet options from the result.
 */
package com.norletix.go_app.features.partsv2.data.mapper

import com.norletix.go_app.features.parts.list.data.model.PartLocationDto
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal fun PartLocationDto.toDomain(): PartLocation {
    return PartLocation(
        id = id ?: -1,
        name = name.orEmpty(),
        active = active ?: false,
        reorderPoint = reorderPoint ?: 0.0,
        reorderPointEnabled = reorderPointEnabled ?: false,
        availableQuantity = availableQuantity ?: 0.0,
        trackInventory = trackInventory ?: false
    )
}

/**
 * A location counts for inventory only when both flags are explicitly true; null on either gives
 * false.
 */
internal fun PartLocationDto.isInventoryLocation(): Boolean {
    return active == true && trackInventory == true
}

// Converts the shared part location model into the parts v2 domain model.
internal fun com.norletix.go.common.model.PartLocation.toNewPartLocation(): PartLocation {
    return PartLocation(
        id = id ?: -1,
        name = name.orEmpty(),
        active = active ?: false,
        reorderPoint = reorderPoint ?: 0.0,
        reorderPointEnabled = reorderPointEnabled ?: false,
        availableQuantity = availableQuantity ?: 0.0,
        trackInventory = trackInventory ?: false
    )
}

/**
 * The key is the id as text, so a location mapped without an id gets the key "-1".
 */
internal fun PartLocation.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name)
    )
}
