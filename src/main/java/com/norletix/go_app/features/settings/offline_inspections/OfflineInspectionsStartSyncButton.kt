/*
 * Draws the sync button: an outlined button with a sync icon whose click sends StartSync, plus a
 * line drawn behind it along its left edge. The click lambda and the drawing lambda are both
 * remembered, so they are rebuilt only when the callback or the separator color changes.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.compose.wrappers.OutlinedButtonWrapper
import app.theme.ThemeAccessor

@Composable
fun OfflineInspectionsStartSyncButton(onEvent: (emit: OfflineInspectionsSettingsContract.Event) -> Unit) {
    val separatorColor = ThemeAccessor.colors.stroke.default
    // Keyed on onEvent, so a new callback is picked up; without the key the button would keep
    // calling the first one it saw.
    val onClick = remember(onEvent) {
        { onEvent(OfflineInspectionsSettingsContract.Event.StartSync) }
    }
    // Vertical divider along the button's left edge, inset from top and bottom
    val drawSeparator = remember<DrawScope.() -> Unit>(separatorColor) {
        {
            val thickness = 1.dp.toPx()
            val margin = 12.dp.toPx()
            val startY = 0.dp.toPx() + margin
            // At density 1, a 48px-tall button gives 48 - 0.5 - 12 = 35.5, so the line ends a
            // margin plus half a stroke above the bottom.
            val endY = size.height - (thickness / 2) - margin
            drawLine(
                color = separatorColor,
                start = Offset(0f, startY),
                end = Offset(0f, endY),
                strokeWidth = thickness
            )
        }
    }
    OutlinedButtonWrapper(
        onClick = onClick,
        modifier = Modifier.drawBehind(drawSeparator),
        content = {
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(com.norletix.go_app.R.drawable.ic_sync),
                contentDescription = "Sync offline data"
            )
        }
    )
}
