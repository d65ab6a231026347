package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The drawable at src, tinted with tint, centred in a 40dp square: the leading icon of a sheet item.
 */
@Composable
fun FLIconBox(
    @DrawableRes src: Int,
    tint: Color,
) {
    Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        FLIcon(path = src, contentDescription = null, color = tint)
    }
}
