/*
 * Builds a person avatar by filling FLAvatar's parameters from an AvatarShape, and previews one
 * avatar for each PeopleAvatarShape value. FLPeopleAvatar only settles which image source and
 * sizes to use, then hands everything to FLAvatar.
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
 * The size and shapeModifier defaults are read from shape, but placeholderSize always comes from
 * shape, so passing a custom size leaves the placeholder at the shape's own placeholder size.
 */
@Composable
fun FLPeopleAvatar(
    modifier: Modifier = Modifier,
    imageUri: String? = null,
    placeholder: Painter = painterResource(id = R.drawable.ic_user),
    shape: AvatarShape = PeopleAvatarShape.M,
    size: Dp = shape.size,
    shapeModifier: Shape = shape.shape,
    backgroundColor: Color = NorletixTheme.color.gray.gray50,
    strokeWidth: Dp = 1.dp,
    strokeColor: Color = NorletixTheme.color.white,
    imageUrl: String? = null,
) {
    FLAvatar(
        modifier = modifier,
        imageUri = imageUri ?: imageUrl,
        placeholder = placeholder,
        size = size,
        placeholderSize = shape.placeholderSize,
        shape = shapeModifier,
        backgroundColor = backgroundColor,
        strokeWidth = strokeWidth,
        strokeColor = strokeColor,
    )
}

@Composable
@Preview(name = "FLPeopleAvatar - Dark", backgroundColor = 0x10FFFFFF, showBackground = true)
@Preview(name = "FLPeopleAvatar - Light", showBackground = true)
private fun Preview() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one default avatar per PeopleAvatarShape constant, left to right in declaration
        // order.
        PeopleAvatarShape.values().toList().forEach { shape ->
            FLPeopleAvatar(shape = shape)
        }
    }
}
