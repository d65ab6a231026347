/*
 * Renders a bottom sheet for a scanned barcode with a drag handle, a title built from the barcode
 * text, then up to three tappable rows stacked top to bottom. The caller's showUpdate and
 * showCreate flags decide whether the update and create rows appear, while the cancel row is
 * always shown. Tapping update or create hands the same barcodeText back to the matching callback,
 * so the caller needs no separate state to know which code was scanned. Each row carries a tag
 * from PartBarcodeBottomSheetTestUtil so UI tests can find it.
 */
package com.norletix.go_app.features.parts.list.presentation.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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
    showCreate: Boolean,
    showUpdate: Boolean,
    createPartClicked: (barcodeText: String) -> Unit,
    updatePartClicked: (barcodeText: String) -> Unit,
    cancel: () -> Unit,
) {
    // Full width, a white background and 16 dp of top and bottom padding frame every row; children
    // align to the start except the handle, which centres itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(top = 16.dp,
                bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(36.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(NorletixTheme.color.gray.gray300)
                .padding(bottom = 24.dp,),
        )

        // barcodeText is the format argument of the string resource, so the title changes with
        // each scanned code.
        SheetTitle(
            stringResource(R.string.fragment_part_list_part_upc_not_found, barcodeText),
            style = NorletixTheme.typography.headline1,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Update sits above create when both flags are true; with both false only the cancel row
        // remains.
        if (showUpdate) {
            FLSheetItem(
                modifier = Modifier
                    .clickable { updatePartClicked(barcodeText) }
                    .testTag(
                        PartBarcodeBottomSheetTestUtil.UpdateItemTestTag
                    ),
            ) {
                Text(text = stringResource(R.string.fragment_part_list_update_part))
            }
        }
        if (showCreate) {
            FLSheetItem(
                modifier = Modifier
                    .clickable { createPartClicked(barcodeText) }
                    .testTag(
                        PartBarcodeBottomSheetTestUtil.CreateItemTestTag
                    ),
            ) {
                Text(text = stringResource(R.string.fragment_part_list_create_part))
            }
        }
        // Unconditional, so the sheet can always be dismissed; cancel takes no argument because
        // nothing about the barcode goes back.
        FLSheetItem(
            modifier = Modifier
                .clickable { cancel() }
                .testTag(
                    PartBarcodeBottomSheetTestUtil.CancelItemTestTag
                ),
        ) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Previews() {
    // Both flags are true so the preview renders all three rows.
    PartBarcodeBottomSheet(
        barcodeText = "92309320392",
        showUpdate = true,
        showCreate = true,
        createPartClicked = { },
        updatePartClicked = { },
        cancel = { },
    )
}
