/*
 * Turns an equipment status into a selector sheet option; all mapping happens in the toUiStatus
 * extension.
 */
package com.norletix.go_app.features.equipment.list.presentation

import com.norletix.go_app.features.equipment.list.data.mapper.toUiStatus
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal fun equipmentStatusOption(status: EquipmentStatus): SelectorSheetOption = status.toUiStatus()
