/*
 * Three FLAssetAvatar overloads each turn their arguments into one FLAvatar call, taking size,
 * placeholder size and shape from an AvatarShape that defaults to AssetAvatarShape.M. One passes a
 * caller-given painter and optional text, one passes an image URL with a placeholder, and one
 * builds up to two initials from a name. A private preview draws the painter overload once per
 * AssetAvatarShape value.
 */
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
 * Size and shape default from avatarShape but each can be overridden on its own. placeholderSize
 * always comes from avatarShape, and color is passed as the initials background.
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

/**
 * An asset avatar showing the image at imageUrl, or placeholder while there is none.
 */
@Composable
fun FLAssetAvatar(
    modifier: Modifier = Modifier,
    placeholder: Painter,
    imageUrl: String?,
    shape: AvatarShape = AssetAvatarShape.M,
    backgroundColor: Color = NorletixTheme.color.gray.gray50,
) {
    // Size, placeholder size and shape all come from the one AvatarShape argument, so the size
    // cannot be set apart from the shape here.
    FLAvatar(
        modifier = modifier,
        url = imageUrl,
        placeholder = placeholder,
        size = shape.size,
        placeholderSize = shape.placeholderSize,
        shape = shape.shape,
        backgroundColor = backgroundColor,
    )
}

/**
 * An asset avatar of the given shape: the initials of name, or drawable when there is no name.
 */
@Composable
fun FLAssetAvatar(
    name: String?,
    modifier: Modifier = Modifier,
    size: AvatarShape = AssetAvatarShape.M,
    drawable: Painter,
    textColor: Color = NorletixTheme.color.paper,
    color: Color = NorletixTheme.color.clipboard,
) {
    // Initials are built by trimming, splitting on whitespace runs, dropping empty pieces, keeping
    // the first two words and joining their uppercased first characters. For example, "  ada  king
    // lovelace" gives "AK". A null, empty or blank name yields null text.
    FLAvatar(
        modifier = modifier,
        text = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.take(2)
            ?.joinToString("") { it.take(1).uppercase() }?.ifEmpty { null },
        painter = drawable,
        size = size.size,
        placeholderSize = size.placeholderSize,
        shape = size.shape,
        initialsBackground = color,
        contentColor = textColor,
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
        // Every AssetAvatarShape is shown side by side with the same vehicle drawable and no text,
        // so the sizes can be compared.
        AssetAvatarShape.values().forEach { shape ->
            FLAssetAvatar(
                painter = painterResource(R.drawable.ic_vehicle),
                avatarShape = shape,
            )
        }
    }
}
