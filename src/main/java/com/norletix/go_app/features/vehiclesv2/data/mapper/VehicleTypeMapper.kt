package com.norletix.go_app.features.vehiclesv2.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.vehiclesv2.data.model.VehicleTypeDto
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * vehiclesCount defaults to 0, not -1 like the ids.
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
 * Type options hide the selection indicator; other fields keep the SelectorSheetOption defaults.
 */
internal fun VehicleType.toSelectorSheetOption() =
    SelectorSheetOption(
        id = id.toString(),
        label = UiText.DynamicString(name),
        showSelectionIndicator = false
    )
