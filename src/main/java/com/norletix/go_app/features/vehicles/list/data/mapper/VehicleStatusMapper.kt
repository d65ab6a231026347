/*
 * Maps vehicle status DTOs into domain statuses and turns a status into a picker option. Missing
 * fields become -1, an empty name or color, or false. The option is keyed by the status id, and
 * its icon color comes from ColorService.
 */
package com.norletix.go_app.features.vehicles.list.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.vehicles.list.data.model.VehicleStatusDto
import com.norletix.go_app.features.vehicles.list.domain.model.VehicleStatus
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal fun VehicleStatusDto.toDomain() =
    VehicleStatus(
        id = id ?: -1,
        accountId = accountId ?: -1,
        name = name ?: "",
        default = default ?: false,
        color = color ?: ""
    )

/**
 * An id of -1 from a missing DTO id produces the key "-1". An empty color string is passed to
 * ColorService unchanged.
 */
internal fun VehicleStatus.toSelectorSheetOption() =
    SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        iconColor = ColorService().statusColor(color)
    )
