/*
 * Shows a modal bottom sheet where the user edits the claim resolution for one vehicle warranty
 * opportunity. A draft Resolution is seeded from the opportunity, or a blank one when it has none.
 * ClaimDetailsForm renders the draft and writes every edit back into it. The draft reaches the
 * caller only through onSave when the save button is pressed. Cancel and dismissing the sheet both
 * call onDismiss and drop the draft, and onSave does not hide the sheet, so the caller must close
 * it.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.model.mockVehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.view.alerts.serviceTask.ClaimDetailsForm
import com.norletix.go_app.features.warranties.view.alerts.serviceTask.ServiceTaskWarrantyAlertItem
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import com.norletix.go_app.theme.Spacing
import app.theme.CornerRadius
import ui.buttons.PrimaryButton
import ui.buttons.SecondaryButton

/**
 * The default state skips the half-expanded step, so the sheet opens fully expanded. The default
 * headerStyle copies headerColor, so passing only headerColor recolors the title, while passing
 * headerStyle ignores headerColor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClaimDetailsBottomSheet(
    opportunity: VehicleWarrantyOpportunity,
    onDismiss: () -> Unit,
    onSave: (Resolution) -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    headerColor: Color = LocalNorletixColor.current.ink,
    headerStyle: TextStyle = LocalNorletixTypography.current.headline1.copy(color = headerColor),
    containerColor: Color = LocalNorletixColor.current.paper,
    dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() },
) {
    // Edited locally; only handed to onSave when the user saves
    val resolution = remember { mutableStateOf(opportunity.resolution ?: Resolution()) }
    // A swipe down or a tap outside the sheet goes through onDismissRequest to the same onDismiss
    // as the cancel button.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = state,
        containerColor = containerColor,
        dragHandle = dragHandle,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.md),
            verticalArrangement = Arrangement.spacedBy(Spacing.xsm),
        ) {
            Text(
                text = stringResource(R.string.claim_details_title),
                style = headerStyle,
            )
            // A read-only summary of the opportunity sits above the form, with isEditable false
            // and an empty trailing lambda.
            ServiceTaskWarrantyAlertItem(
                opportunity = opportunity,
                isEditable = false,
                modifier = Modifier
                    .background(
                        LocalNorletixColor.current.clipboard,
                        RoundedCornerShape(CornerRadius.eight),
                    )
                    .fillMaxWidth(),
            ) { }
            // weight(1f) gives the form whatever height the title, summary and buttons leave, and
            // it scrolls inside that space, so the buttons stay on screen. Reading
            // resolution.value here makes the form recompose on each edit. The remember has no
            // key, so a different opportunity passed in later keeps the earlier draft.
            ClaimDetailsForm(
                modifier = Modifier
                    .weight(1f)
                    .instrumentModifierVerticalScroll(rememberScrollState()),
                resolution = resolution.value,
                onResolutionChange = { resolution.value = it },
            )
            // Both buttons use weight(1f), so they split the row width evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.xsm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SecondaryButton(
                    text = stringResource(R.string.cancel),
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(CornerRadius.twelve),
                )
                // Saves the latest draft, which already holds every edit made in the form.
                PrimaryButton(
                    text = stringResource(R.string.save_plain_text),
                    onClick = { onSave(resolution.value) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(CornerRadius.twelve),
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun Preview() {
    // Renders the sheet with mock data and callbacks that do nothing.
    ClaimDetailsBottomSheet(
        opportunity = mockVehicleWarrantyOpportunity(false),
        onDismiss = { },
        onSave = { },
    )
}
