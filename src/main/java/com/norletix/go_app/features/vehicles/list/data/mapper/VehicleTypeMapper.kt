/*
 * Maps vehicle type DTOs into domain types and types into picker options. A missing id or account
 * id becomes -1, a missing name becomes empty, default becomes false and a missing vehicle count
 * becomes 0.
 */
package com.norletix.go_app.features.vehicles.list.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.vehicles.list.data.model.VehicleTypeDto
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Because a missing id becomes -1, the picker option built below gets the key "-1" for such types.
 */
internal fun VehicleTypeDto.toDomain() =
    VehicleType(
        id = id ?: -1,
        accountId = accountId ?: -1,
        name = name ?: "",
        default = default ?: false,
        vehiclesCount = vehiclesCount ?: 0
    )

/**
 * Type options carry only key and name; other fields keep the SelectorSheetOption defaults.
 */
internal fun VehicleType.toSelectorSheetOption() =
    SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
    )
