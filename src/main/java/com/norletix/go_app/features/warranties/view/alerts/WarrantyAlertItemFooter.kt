/*
 * Renders a full-width box with a thin light-grey outline, holding fixed footer text anchored at
 * the top start.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun WarrantyAlertItemFooter() {
    Box(
        modifier = Modifier.fillMaxWidth().border(width = 0.5.dp, Color.LightGray),
        contentAlignment = Alignment.TopStart
    ){
        Text(
            "Sample Footer",
            modifier = Modifier.padding(8.dp))
    }
}
