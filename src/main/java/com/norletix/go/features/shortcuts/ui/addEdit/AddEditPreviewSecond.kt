package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import app.deeplink.DeepLinkRoute

/**
 * Shows the edit flow because isEdit is true. That is the only difference from
 * AddEditPreviewFirst, so keep the rest of the state matched.
 */
@Preview
@Composable
private fun AddEditPreviewSecond() {
    AddEditShortcuts(
        state = AddEditShortcutsContract.State(
            shortcut = ShortcutUiModel(
                route = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                    assetId = -1,
                    assetRecord = VehicleRecord(id = -1, name = "2019 Ford F-150")
                ),
                isChecked = false,
            ),
            updatedRoute = DeepLinkRoute.RecordRoute.FuelEntryRoute(
                assetId = -1,
                assetRecord = VehicleRecord(id = -1, name = "2019 Ford F-150")
            ),
            isEdit = true,
            fields = buildMap<Fields, ShortcutsFieldsUi> {
                // All rows share the key "key". The map is keyed by Fields, so each row still gets
                // its own entry.
                put(Fields.ACTION, ShortcutsFieldsUi(title = UiText.DynamicString("Action"), key = "key", description = UiText.DynamicString("Add Fuel Entry")))
                put(Fields.ASSET, ShortcutsFieldsUi(title = UiText.DynamicString("Vehicle (Optional)"), key = "key", description = UiText.DynamicString("2019 Ford F-150")))
                // No description is passed here, so this row relies on the ShortcutsFieldsUi
                // default.
                put(Fields.INSPECTION_FORM, ShortcutsFieldsUi(title = UiText.DynamicString("Inspection Form (Optional)"), key = "key"))
            },
        ),
        onEvent = {},
        onBack = {},
    )
}
