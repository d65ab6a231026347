/*
 * Picks the single status icon shown for one submitted inspection item. Outcome checks come first:
 * an item that passed against the current vehicle shows a green check, and a failed item shows a
 * warning circle. Only after that does the item's type decide the icon, and anything left over
 * gets an info icon. The when branches are tried in order, so moving one changes which icon wins.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.theme.NorletixTheme

class SubmittedInspectionItemIcon(
    private val item: SubmittedInspectionItem,
    private val state: SubmittedInspectionFormDetailScreenContract.State,
) {
    /**
     * The invoke operator lets callers render an instance as if it were a composable function
     * call, for example icon().
     */
    @Composable
    operator fun invoke() {
        // The first true branch wins: a failed PHOTO item shows the error icon, not the image
        // icon.
        when {
            // state.vehicle is still null until loading finishes, and passed receives it as it is.
            item.passed(state.vehicle) -> Icon(
                painter = painterResource(id = R.drawable.ic_check),
                tint = NorletixTheme.color.green.core,
                contentDescription = stringResource(R.string.cd_check_icon),
            )

            item.failed() -> Icon(
                painter = painterResource(id = R.drawable.ic_error_circle),
                tint = NorletixTheme.color.warning,
                contentDescription = stringResource(R.string.cd_error_icon),
            )

            // A meter entry that neither passed nor failed still gets the green check.
            item.inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.METER_ENTRY -> Icon(
                painter = painterResource(id = R.drawable.ic_check),
                tint = NorletixTheme.color.green.core,
                contentDescription = stringResource(R.string.cd_check_icon),
            )

            item.inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.PHOTO -> Icon(
                painter = painterResource(id = R.drawable.ic_image),
                tint = NorletixTheme.color.gray.gray600,
                contentDescription = stringResource(R.string.cd_image),
            )

            // If inspectionItem is null, every type comparison is false, so the item falls through
            // to the info icon.
            item.inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.SIGNATURE -> Icon(
                painter = painterResource(id = R.drawable.ic_brush_pen),
                tint = NorletixTheme.color.gray.gray600,
                contentDescription = stringResource(R.string.cd_signature_icon),
            )

            else -> Icon(
                painter = painterResource(id = R.drawable.ic_info_circle),
                tint = NorletixTheme.color.gray.gray600,
                contentDescription = stringResource(R.string.cd_info_icon),
            )
        }
    }
}
