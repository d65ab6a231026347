/*
 * Maps locations from the list DTO and from the common model into one domain type with the same
 * defaults: -1 for ids, empty text for names, 0.0 for quantities, false for flags. It also decides
 * whether a DTO location counts toward stock and turns a domain location into a selector option.
 */
package com.norletix.go_app.features.parts.list.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.parts.list.data.model.PartLocationDto
import com.norletix.go_app.features.parts.list.domain.model.PartLocation
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go.common.model.PartLocation as PartLocationFromGo

// A location counts for inventory only when it is active and tracks inventory.
fun PartLocationDto.isInventoryLocation(): Boolean {
    // Both flags are nullable, so a null in either one counts as false.
    return this.active == true && this.trackInventory == true
}

fun PartLocationDto.toDomain(): PartLocation {
    return PartLocation(
        id = this.id ?: -1,
        name = this.name ?: "",
        active = this.active ?: false,
        reorderPoint = this.reorderPoint ?: 0.0,
        reorderPointEnabled = this.reorderPointEnabled ?: false,
        availableQuantity = this.availableQuantity ?: 0.0,
        trackInventory = this.trackInventory ?: false,
        partLocationId = this.partLocationId ?: -1,
        partLocationName = this.partLocationName ?: "",
    )
}

fun PartLocationFromGo.toNewPartLocation(): PartLocation {
    return PartLocation(
        id = this.id ?: -1,
        name = this.name ?: "",
        active = this.active ?: false,
        reorderPoint = this.reorderPoint ?: 0.0,
        reorderPointEnabled = this.reorderPointEnabled ?: false,
        availableQuantity = this.availableQuantity ?: 0.0,
        trackInventory = this.trackInventory ?: false,
        partLocationId = this.partLocationId ?: -1,
        partLocationName = this.partLocationName ?: "",
    )
}

/**
 * The key is the location's own id, not partLocationId, and a defaulted id gives the key "-1".
 */
fun PartLocation.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = this.id.toString(),
        title = UiText.DynamicString(this.name)
    )
}
