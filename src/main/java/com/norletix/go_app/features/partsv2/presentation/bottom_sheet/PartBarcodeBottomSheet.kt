/*
 * Builds a bottom sheet of actions for one barcode text, with a title that shows that text and a
 * row for each available action. The caller's two flags decide whether the update and create rows
 * appear, while the cancel row always does. Clicking update or create passes the same barcodeText
 * back through its callback, so the caller decides what follows, including closing the sheet. Each
 * row carries a tag from PartBarcodeBottomSheetTestUtil so UI tests can find and click it.
 */
package com.norletix.go_app.features.partsv2.presentation.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle

@Composable
internal fun PartBarcodeBottomSheet(
    barcodeText: String,
    canCreatePart: Boolean,
    canUpdatePart: Boolean,
    createPartClicked: (String) -> Unit,
    updatePartClicked: (String) -> Unit,
    cancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 36 by 4 dp rounded gray bar, centered horizontally above the title even though the
        // column aligns its other children to the start.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp)
        )
        // The title string resource takes barcodeText as its format argument, so the heading shows
        // the code the actions apply to.
        SheetTitle(
            title = stringResource(R.string.fragment_part_list_part_upc_not_found, barcodeText),
            style = NorletixTheme.typography.headline1
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The update row comes before the create row, so with both flags true the order is update,
        // create, cancel.
        if (canUpdatePart) {
            FLSheetItem(
                modifier = Modifier
                    .clickable { updatePartClicked(barcodeText) }
                    .testTag(PartBarcodeBottomSheetTestUtil.UpdateItemTestTag),
            ) {
                Text(text = stringResource(R.string.fragment_part_list_part_upc_update_existing_item_title))
            }
        }

        if (canCreatePart) {
            FLSheetItem(
                modifier = Modifier
                    .clickable { createPartClicked(barcodeText) }
                    .testTag(PartBarcodeBottomSheetTestUtil.CreateItemTestTag),
            ) {
                Text(text = stringResource(R.string.fragment_part_list_part_upc_create_item_title))
            }
        }

        // The cancel row has no flag, so even when both flags are false the sheet still offers one
        // action.
        FLSheetItem(
            modifier = Modifier
                .clickable { cancel() }
                .testTag(PartBarcodeBottomSheetTestUtil.CancelItemTestTag),
        ) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}

@Preview
@Composable
private fun Previews() {
    // Both flags are true here so the preview renders all three rows, and the callbacks do
    // nothing.
    PartBarcodeBottomSheet(
        barcodeText = "92309320392",
        canCreatePart = true,
        canUpdatePart = true,
        createPartClicked = {},
        updatePartClicked = {},
        cancel = {},
    )
}
