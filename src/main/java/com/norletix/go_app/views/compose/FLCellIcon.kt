/*
 * Shows a tinted drawable, 24dp and centred, inside a square tap target of 44dp by default. The
 * box gets a click handler only when one is given. The preview shows the default size next to a
 * size set by the caller.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.clickableIf
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun FLCellIcon(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_info_circle,
    tint: Color = NorletixTheme.color.gray.gray600,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes before size(44.dp), so a size the caller sets fixes the
    // constraints first and the 44dp is clamped to it.
    Box(
        modifier = modifier
            .size(44.dp)
            .clickableIf(onClick != null) { onClick?.invoke() },
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the box's TopStart default, so the 24dp icon stays centred even
        // in the 100dp box.
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = painterResource(icon),
            contentDescription = stringResource(R.string.cd_tappable_icon),
            colorFilter = ColorFilter.tint(tint),
        )
    }
}
@Preview(showBackground = true)
@Composable
private fun FLCellIconPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Default Icon")
        FLCellIcon()
        Spacer(Modifier.height(8.dp))
        Text("Modifier Size Override Icon")
        // Shows the 100dp size winning over the built-in 44dp.
        FLCellIcon(Modifier.size(100.dp))
        Spacer(Modifier.height(8.dp))
    }
}
