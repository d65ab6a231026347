/*
 * Draws a fixed-size avatar that shows either initials or a fixed icon on a colored fill, or a
 * remotely loaded image through FLGlideImage with a tinted placeholder while it loads. Several
 * parameters are aliases for the same setting, and each alias group collapses to one value in
 * which the first non-null entry wins. Both branches build the same size, clip, background and
 * border chain, so a change to the frame has to be made in both places.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLGlideImage

@Composable
fun FLAvatar(
    modifier: Modifier = Modifier,
    url: String? = null,
    placeholder: Painter = painterResource(R.drawable.ic_user),
    size: Dp = 48.dp,
    placeholderSize: Dp = 24.dp,
    shape: Shape = CircleShape,
    backgroundColor: Color = NorletixTheme.color.gray.gray50,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Unspecified,
    contentScale: ContentScale = ContentScale.FillBounds,
    placeHolderTint: Color = NorletixTheme.color.gray.gray600,
    contentDescription: String = "",
    imageUrl: String? = null,
    uri: String? = null,
    avatarUrl: String? = null,
    imageUri: String? = null,
    entity: Any? = null,
    defaultIcon: Painter? = null,
    color: Color? = null,
    text: String? = null,
    painter: Painter? = null,
    initialsBackground: Color? = null,
    strokeWidth: Dp? = null,
    strokeColor: Color? = null,
    iconSpacing: Dp? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
) {
    // The image address may come under any of its names; the first one given is shown.
    val model: Any? = url ?: imageUrl ?: uri ?: avatarUrl ?: imageUri ?: entity
    // The fill falls back from containerColor to initialsBackground to backgroundColor, so passing
    // only initialsBackground = Color.Red gives a red fill.
    val fill = containerColor ?: initialsBackground ?: backgroundColor
    // The stroke aliases override the border ones, and the default borderWidth of 0.dp draws no
    // visible edge.
    val edgeWidth = strokeWidth ?: borderWidth
    val edgeColor = strokeColor ?: borderColor
    // This tint colors only icons; initials text ignores color and placeHolderTint.
    val tint = contentColor ?: color ?: placeHolderTint
    // Initials or a fixed icon are drawn on the fill instead of a remote image.
    if (text != null || painter != null) {
        // Clipping before the background keeps the fill inside the shape, and the border is drawn
        // with the same shape so it follows the clipped outline.
        Box(
            modifier = modifier
                .size(size)
                .clip(shape)
                .background(fill)
                .border(edgeWidth, edgeColor, shape),
            contentAlignment = Alignment.Center,
        ) {
            // When both text and painter are given, the text wins and the painter is ignored.
            if (text != null) {
                // Without contentColor the initials are white whatever the fill is.
                Text(text = text, color = contentColor ?: NorletixTheme.color.white, style = NorletixTheme.typography.callout1)
            } else if (painter != null) {
                // The icon is sized by iconSpacing when given, otherwise by placeholderSize, so by
                // default a 24.dp icon sits centered in a 48.dp frame.
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSpacing ?: placeholderSize),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(tint),
                )
            }
        }
        // Returning here keeps the remote-image branch from also composing.
        return
    }
    FLGlideImage(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(fill)
            .border(edgeWidth, edgeColor, shape),
        model = model,
        contentScale = contentScale,
        error = R.drawable.ic_user,
        loading = { _ ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // A given defaultIcon replaces placeholder, which defaults to the ic_user
                // drawable.
                Image(
                    painter = defaultIcon ?: placeholder,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(placeholderSize),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(tint),
                )
            }
        },
    )
}

@Preview(name = "FLAvatar - Dark", showBackground = true, backgroundColor = 0x10FFFFFF)
@Preview(name = "FLAvatar - Light", showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
        // With every argument left at its default, text and painter are null, so the preview takes
        // the remote-image branch with a null model.
        FLAvatar()
    }
}
