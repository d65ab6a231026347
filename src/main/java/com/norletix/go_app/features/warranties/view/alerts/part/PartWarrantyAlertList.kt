/*
 * Shows part warranty alerts through the shared WarrantyAlertList, passing along the subtitle,
 * description, alerts and modifier, and draws each item with PartWarrantyAlertItem. The same onAdd
 * and onClear callbacks go to every item, so they receive no argument saying which item was acted
 * on. A preview renders three sample alerts.
 */
package com.norletix.go_app.features.warranties.view.alerts.part

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.features.warranties.view.alerts.WarrantyAlertList

@Composable
fun PartWarrantyAlertList(
    alerts: List<PartWarrantyAlert>,
    modifier: Modifier = Modifier,
    subtitle: String = stringResource(R.string.part_wty_alerts_subtitle),
    description: String = stringResource(R.string.part_wty_alerts_description),
    onAdd: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    WarrantyAlertList(
        subtitle,
        description,
        alerts,
        modifier,
    ) { item ->
        PartWarrantyAlertItem(warrantyAlert = item, onAdd = onAdd, onClear = onClear)
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    val list = List(3) {
        PartWarrantyAlert(
            "Part $it",
            "Description $it",
            Replacement(
                partName = "Replacement Part ${it + 1}",
                partDescription = "Replacement Description ${it + 1}",
                isRetainPart = it % 2 == 0,
            ),
        )
    }
    PartWarrantyAlertList(alerts = list)
}
