/*
 * Renders the body of a bottom sheet shown for an equipment serial number. It draws a centered
 * handle bar, a title built from a string resource with the serial number inserted, and then up to
 * three tappable sheet items. The caller's two flags decide whether the update and create items
 * appear, while the cancel item is always present. Each item passes its tap to the matching
 * callback and carries a tag from EquipmentSerialNumberBottomSheetTestUtil so UI tests can find
 * it. The composable keeps no state of its own.
 */
package com.norletix.go_app.features.equipment.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.compose.wrappers.instrumentClickableEnabled

import com.norletix.go_app.R
import com.norletix.go_app.features.equipment.bottom_sheet.EquipmentSerialNumberBottomSheetTestUtil.CANCEL_ITEM_TEST_TAG
import com.norletix.go_app.features.equipment.bottom_sheet.EquipmentSerialNumberBottomSheetTestUtil.CREATE_ITEM_TEST_TAG
import com.norletix.go_app.features.equipment.bottom_sheet.EquipmentSerialNumberBottomSheetTestUtil.UPDATE_ITEM_TEST_TAG
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle

/**
 * Everything shown comes from the parameters, so recomposing with different flags adds or removes
 * items.
 */
@Composable
fun EquipmentSerialNumberBottomSheet(
    serialNumber: String,
    showCreateItem: Boolean,
    showUpdateItem: Boolean,
    createEquipmentClicked: () -> Unit,
    updateEquipmentClicked: () -> Unit,
    cancel: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws a 36 by 4 dp rounded gray bar centered horizontally; it is the only child not
        // aligned to the column start.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )

        // Title
        SheetTitle(
            stringResource(
                R.string.fragment_equipment_not_found_bottom_sheet_sn_not_found,
                serialNumber
            ), style = NorletixTheme.typography.headline1
        )

        Spacer(modifier = Modifier.height(16.dp))

        // When both flags are true the update item comes before the create item; when both are
        // false only the cancel item remains.
        if (showUpdateItem) {
            FLSheetItem(
                modifier = Modifier
                    .instrumentClickableEnabled() {
                        updateEquipmentClicked()
                    }
                    .testTag(UPDATE_ITEM_TEST_TAG)
            ) {
            }
        }
        if (showCreateItem) {
            FLSheetItem(
                modifier = Modifier
                    .instrumentClickableEnabled() {
                        createEquipmentClicked()
                    }
                    .testTag(CREATE_ITEM_TEST_TAG)
            ) {
            }
        }
        // This item has no flag, so the sheet always has at least one item, and tapping it invokes
        // cancel.
        FLSheetItem(
            modifier = Modifier
                .instrumentClickableEnabled() {
                    cancel()
                }
                .testTag(CANCEL_ITEM_TEST_TAG)
        ) {
        }
    }
}

/**
 * Both flags are on and the callbacks do nothing, so all three items render in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun Previews() {
    EquipmentSerialNumberBottomSheet(
        serialNumber = "92309320392",
        showCreateItem = true,
        showUpdateItem = true,
        createEquipmentClicked = {},
        updateEquipmentClicked = {},
        cancel = {})
}
