package com.norletix.go_app.views.compose.avatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * size and shape default to avatarShape's values, so avatarShape must stay ahead of them in the
 * parameter list; a Kotlin default can only read earlier parameters.
 */
@Composable
fun FLAssetAvatar(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String? = null,
    avatarShape: AvatarShape = AssetAvatarShape.M,
    size: Dp = avatarShape.size,
    shape: Shape = avatarShape.shape,
    color: Color = NorletixTheme.color.clipboard,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Unspecified,
) {
    // placeholderSize always comes from avatarShape, even when size is overridden, so the two can
    // disagree. color is passed on as initialsBackground.
    FLAvatar(
        modifier = modifier,
        text = text,
        painter = painter,
        size = size,
        placeholderSize = avatarShape.placeholderSize,
        shape = shape,
        initialsBackground = color,
        borderWidth = borderWidth,
        borderColor = borderColor,
    )
}

@Preview(showBackground = true, name = "FLAssetAvatar - Dark", backgroundColor = 0x10FFFFFF)
@Preview(showBackground = true, name = "FLAssetAvatar - Light")
@Composable
private fun Preview() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one avatar per AssetAvatarShape value, so an added value appears here without
        // editing the preview.
        AssetAvatarShape.values().forEach { shape ->
            FLAssetAvatar(
                painter = painterResource(R.drawable.ic_vehicle),
                avatarShape = shape,
            )
        }
    }
}
