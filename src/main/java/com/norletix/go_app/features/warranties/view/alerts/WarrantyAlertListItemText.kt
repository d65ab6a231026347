/*
 * Shows one alert list entry as plain text, padded 16 dp on every side so adjacent entries stay
 * apart.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun WarrantyAlertListItemText(item: String) {
    Text(text = item,
        modifier = Modifier.padding(16.dp))
}
