/*
 * Shows a service task's vehicle warranty opportunities by passing them to WarrantyAlertList,
 * which draws each one with ServiceTaskWarrantyAlertItem. The editable flag sets whether the list
 * shows its description and is also passed to every item. The tap callback goes unchanged to each
 * item. Two previews show three mock opportunities in editable and non-editable form.
 */
package com.norletix.go_app.features.warranties.view.alerts.serviceTask

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.model.mockVehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.view.alerts.WarrantyAlertList

@Preview(name = "Editable", showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    // Three mock entries give the preview a list with several rows.
    val opportunities = List(3) { mockVehicleWarrantyOpportunity(true) }
    ServiceTaskWarranties(
        opportunities = opportunities,
        isEditable = true,
    )
}

@Preview(name = "Non-Editable", showBackground = true, showSystemUi = true)
@Composable
private fun PreviewNonEditable() {
    val opportunities = List(3) { mockVehicleWarrantyOpportunity(true) }
    ServiceTaskWarranties(
        opportunities = opportunities,
        isEditable = false,
    )
}

/**
 * Subtitle and description default to string resources read during composition. The subtitle
 * becomes the list title after applyPreferences with the given preferences.
 */
@Composable
fun ServiceTaskWarranties(
    opportunities: List<VehicleWarrantyOpportunity>,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
    preferences: List<Preference<String>> = listOf(),
    subtitle: String = stringResource(id = R.string.service_task_wty_alerts_subtitle),
    description: String = stringResource(id = R.string.service_task_wty_alerts_description),
    onClick: () -> Unit = {},
    onTap: (VehicleWarrantyOpportunity) -> Unit = {},
) {

    val title = subtitle.applyPreferences(preferences)
    // The description is only shown while the list can be edited
    val itemDescription = if (isEditable) description else ""

    WarrantyAlertList(
        title = title,
        description = itemDescription,
        items = opportunities,
        modifier = modifier,
        content = { opportunity ->
            ServiceTaskWarrantyAlertItem(
                opportunity = opportunity,
                isEditable = isEditable,
                onTap = onTap
            )
        }
    )
}
