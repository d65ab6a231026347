/*
 * Draws one part warranty alert through WarrantyAlertItem, using a fixed box icon, the
 * replacement-part type label and the alert's part name and description. The content slot depends
 * on whether the alert carries a Replacement: without one it shows an AddZenleTec prompt wired to
 * onAdd, and with one it shows ReplacementPartDetails, whose close icon calls onClear. The
 * composable holds no state of its own and only reads the PartWarrantyAlert it is given, so the
 * caller must update that alert after either callback for the card to change.
 */
package com.norletix.go_app.features.warranties.view.alerts.part

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.features.partWarrantyOpportunity.ui.WarrantyChip
import com.norletix.go_app.features.warranties.view.alerts.AddZenleTec
import com.norletix.go_app.features.warranties.view.alerts.OutlinedRow
import com.norletix.go_app.features.warranties.view.alerts.WarrantyAlertItem
import com.norletix.go_app.features.warranties.view.alerts.WarrantyCoverageDetail
import com.norletix.go_app.theme.LocalNorletixColor
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.IconSpacing
import app.theme.Spacing2

/**
 * Both callbacks default to empty lambdas, so a caller that passes neither gets a card whose taps
 * do nothing.
 */
@Composable
fun PartWarrantyAlertItem(
    warrantyAlert: PartWarrantyAlert,
    modifier: Modifier = Modifier,
    onAdd: () -> Unit = {},
    onClear: () -> Unit = {},
) = WarrantyAlertItem(
    icon = painterResource(id = R.drawable.ic_box),
    contentDescription = stringResource(id = R.string.cd_box),
    type = stringResource(id = R.string.alert_type_replacement_part),
    name = warrantyAlert.partName,
    description = warrantyAlert.partDescription,
    modifier = modifier,
    content = {
        if (warrantyAlert.replacement == null) {
            // With no replacement, the prompt to add a replaced part is the only action, and
            // tapping it goes to onAdd.
            AddZenleTec(
                text = stringResource(id = R.string.chip_replaced_part),
                onClick = onAdd,
            )
        } else {
            // The smart cast to a non-null Replacement works here because replacement is a val of
            // a class in this module.
            ReplacementPartDetails(
                modifier = Modifier.fillMaxWidth(),
                replacement = warrantyAlert.replacement,
                onClear = onClear,
            )
        }
    },
)

/**
 * Shows the branch with no replacement, where the add prompt appears.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewNoReplacementDetails() {
    // Replacement is left at its null default, so this preview takes the AddZenleTec branch.
    PartWarrantyAlertItem(
        warrantyAlert = PartWarrantyAlert(
            partName = "SYLV7443",
            partDescription = "Brake Light for 2019-2022 Ford F150s"
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Shows the branch with a replacement whose isRetainPart is true, so the warranty chip also
 * appears.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewReplacementPart() {
    PartWarrantyAlertItem(
        warrantyAlert = PartWarrantyAlert(
            partName = "SYLV7443",
            partDescription = "Brake Light for 2019-2022 Ford F150s",
            replacement = Replacement(
                partName = "Air Filter",
                partDescription = "Replace every 15,000 miles",
                isRetainPart = true,
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Shows the replacing part's details on the left and a close icon on the right, inside one
 * outlined row.
 */
@Composable
private fun ReplacementPartDetails(
    modifier: Modifier,
    replacement: Replacement,
    onClear: () -> Unit,
) {
    // SpaceBetween pushes the detail column and the close icon to opposite ends, and Top alignment
    // keeps the icon level with the first detail line.
    OutlinedRow(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WarrantyCoverageDetail(
                icon = painterResource(id = R.drawable.ic_switch),
                contentDescription = stringResource(id = R.string.cd_switch),
                type = stringResource(id = R.string.type_is_replacing),
                name = replacement.partName,
                description = replacement.partDescription,
            )
            // The chip appears only when the part is kept; otherwise the column ends with the
            // coverage detail.
            if (replacement.isRetainPart) {
                WarrantyChip(modifier = Modifier.padding(top = Spacing2.four))
            }
        }
        // The click handler from instrumentClickableEnabled goes to onClear, and the icon is sized
        // with IconSpacing.sixteen.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_circle_fill),
            contentDescription = stringResource(id = R.string.cd_close),
            modifier = Modifier
                .instrumentClickableEnabled(onClick = { onClear() })
                .size(IconSpacing.sixteen),
            tint = LocalNorletixColor.current.pencilOnClipboard
        )
    }
}
