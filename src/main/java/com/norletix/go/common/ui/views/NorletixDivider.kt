package com.norletix.go.common.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Divider weights: THIN separates rows of a list, THICK separates sections of a screen.
 */
enum class DividerType(val thickness: Dp) {
    THIN(1.dp),
    THICK(8.dp),
}

/**
 * A full-width horizontal divider of the given [type].
 */
@Composable
fun NorletixDivider(
    modifier: Modifier = Modifier,
    type: DividerType = DividerType.THIN,
    color: Color = DividerDefaults.color,
) {
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = type.thickness,
        color = color,
    )
}
