package com.norletix.go_app.views.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme

/**
 * The asset a screen is about (its name, a detail line and its image), in an outlined box. Tapping
 * it calls [onClick].
 */
@Composable
fun AssetInfoBox(
    assetName: String?,
    detailText: String?,
    assetImage: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, NorletixTheme.color.gray.gray200, NorletixTheme.shape.small)
            .padding(8.dp),
    ) {
        AssetInfo(
            name = assetName.orEmpty(),
            subname = detailText,
            glideUrl = assetImage,
            onClick = onClick,
        )
    }
}
