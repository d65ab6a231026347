/*
 * Renders a rounded, clickable "add" control that pairs the given text with a plus icon, handing
 * the clipped modifier and current typography to ImageZenleTec.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import zenletec.style.DefaultZenleTecStyle
import zenletec.style.ImageZenleTec
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.AppTypography

@Composable
internal fun AddZenleTec(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Clip comes before the click modifier so anything that modifier draws stays inside the
    // rounded corners, and the caller's modifier stays first in the chain.
    val clipModifier = modifier
        .clip(RoundedCornerShape(DefaultZenleTecStyle.contentSpacing2))
        .instrumentClickableEnabled(onClick = onClick)

    val textStyle = AppTypography.localTypography.current.copy

    // The icon has no content description, so screen readers rely on the text alone.
    ImageZenleTec(
        text,
        { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
        clipModifier,
        textStyle,
    )
}

@Preview(backgroundColor = 0x777777, showBackground = true)
@Composable
private fun Preview() {
    AddZenleTec("Add Details")
}
