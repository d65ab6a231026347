/*
 * Gives VehicleType a list-package conversion to SelectorSheetOption that delegates entirely to
 * the data mapper's toSelectorSheetOption.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.features.vehiclesv2.data.mapper.toSelectorSheetOption
import com.norletix.go_app.features.vehiclesv2.domain.model.VehicleType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal fun VehicleType.toSelectorOption(): SelectorSheetOption = toSelectorSheetOption()
