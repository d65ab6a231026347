package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import app.deeplink.DeepLinkRoute

/**
 * Shows the edit flow because isEditingShortcut is true. That is the only difference from
 * AddEditPreviewFirst, so keep the rest of the state matched.
 */
@Preview
@Composable
private fun AddEditPreviewSecond() {
    AddEditShortcuts(
        uiState = AddEditShortcutsContract.State(
            selectedItem = ShortcutUiModel(
                recordRoute = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                    assetId = -1,
                    assetRecord = VehicleRecord(id = -1, displayName = "2019 Ford F-150")
                ),
                isSelected = false,
                includeAsset = true,
                isPinned = false,
            ),
            previewRoute = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                assetId = -1,
                assetRecord = VehicleRecord(id = -1, displayName = "2019 Ford F-150")
            ),
            isEditingShortcut = true,
            sectionedFields = buildMap<Fields, ShortcutsFieldsUi> {
                // All rows share the key "key". The map is keyed by Fields, so each row still gets
                // its own entry.
                put(Fields.ACTION, ShortcutsFieldsUi(displayLabel = UiText.DynamicString("Action"), key = "key", displayString = UiText.DynamicString("Add Fuel Entry"), hasChevron = true))
                put(Fields.ASSET, ShortcutsFieldsUi(displayLabel = UiText.DynamicString("Vehicle (Optional)"), key = "key", displayString = UiText.DynamicString("2019 Ford F-150"), hasChevron = false))
                // No displayString is passed here, so this row relies on the ShortcutsFieldsUi
                // default.
                put(Fields.INSPECTION_FORM, ShortcutsFieldsUi(displayLabel = UiText.DynamicString("Inspection Form (Optional)"), key = "key", hasChevron = false))
            },
        ),
        onEvent = {},
        onSnackbarDismissed = {},
    )
}
