package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * Constrains view to a square. Allows for customization of the border colors, background colors and icon colors used for both
 * the container and default icons.
 *
 *
 * Clamps content to a border on a gray background with rounded corners. An Icon inside of the main clamped-container will be set if either loading or error.
 * Colors default to NorletixTheme values and can be overridden if desired.
 *
 * @param modifier Modifier applied to the container.
 * @param model Data model used for Glide image loading.
 * @param loadingPainter Painter being used for loading state icon.
 * @param loadingPainterSize Size of the loadingPainter.
 * @param errorPainter Painter being used for error state icon.
 * @param errorPainterSize Size of the errorPainter.
 * @param colorFilter Filter used to tint image, if needed.
 * @param placeholder Used as backup for Glide image loading and any other failure.
 * @param backgroundColor Color of container, defaults to NorletixTheme
 * @param iconTint Default tint applied to loading and error painters unless overwritten.
 * @param borderColor Defaulted to a gray100 NorletixTheme color, if needed can be overridden.
 */
@Composable
fun FLBorderImage(
    modifier: Modifier = Modifier,
    model: Any? = null,
    loadingPainter: Painter? = null,
    loadingPainterSize: Dp = 20.dp,
    errorPainter: Painter? = null,
    errorPainterSize: Dp = 20.dp,
    colorFilter: ColorFilter? = null,
    placeholder: Any = R.drawable.all_resourceplaceholder,
    backgroundColor: Color = NorletixTheme.color.gray.gray50,
    iconTint: Color = NorletixTheme.color.gray.gray600,
    borderColor: Color = NorletixTheme.color.gray.gray100,
    shape: CornerBasedShape = NorletixTheme.shape.small,
    url: Any? = null,
    imageUrl: Any? = null,
    imagePath: Any? = null,
    placeholderPainter: Painter? = null,
    placeholderLoading: Painter? = null,
    placeholderImageVector: ImageVector? = null,
    @DrawableRes placeholderResId: Int? = null,
    error: Painter? = null,
    fallbackImageVector: ImageVector? = null,
    @DrawableRes fallbackImage: Int? = null,
    @DrawableRes fallbackResource: Int? = null,
    @DrawableRes fallbackResId: Int? = null,
    @DrawableRes fallbackDrawableId: Int? = null,
    color: Color? = null,
    placeholderContentDescription: String? = null,
    fallbackIconPadding: Dp? = null,
    placeholderIconPadding: Dp? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used. The
    // placeholder (a drawable id or a Painter) backs the image; the fallback drawables stand in
    // for it when given. The loading and error icons may also come as vectors; color tints them.
    // The icons are centred at their own sizes, so the padding values change nothing here.
    val model = model ?: url ?: imageUrl ?: imagePath
    val loadingPainter = loadingPainter ?: placeholderPainter ?: placeholderLoading
        ?: placeholderImageVector?.let { rememberVectorPainter(it) }
    val errorPainter = errorPainter ?: error ?: fallbackImageVector?.let { rememberVectorPainter(it) }
    val placeholder: Any = placeholderResId ?: fallbackImage ?: fallbackResource ?: fallbackResId ?: fallbackDrawableId ?: placeholder
    val iconTint = color ?: iconTint
    // Modifier order matters here. aspectRatio comes first so the incoming constraints are squared
    // before anything draws. The border is applied before the clip, so it is not clipped itself.
    // The clip comes before the background, so the background and the image are cut to the same
    // rounded shape and never paint past the corners.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .border(
                border = BorderStroke(width = 0.5.dp, color = borderColor),
                shape = shape,
            )
            .clip(
                shape = shape
            )
            .background(
                backgroundColor
            )
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the whole square. The loading and error icons are centred at their own
        // fixed sizes, 20.dp by default. When loadingPainter or errorPainter is null, the
        // placeholder drawable is used in its place. iconTint is applied to whichever painter is
        // shown, so a multicolour drawable renders in a single colour.
        FLGlideImage(
            model = model,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .fillMaxSize(),
            colorFilter = colorFilter,
            placeholder = placeholder,
            loading = { icon ->
                val painter = loadingPainter ?: painterResource(id = R.drawable.all_resourceplaceholder)
                Icon(
                    painter = painter,
                    contentDescription = placeholderContentDescription ?: stringResource(id = R.string.cd_loading_icon),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(loadingPainterSize),
                    tint = iconTint,
                )
            },
            success = { state ->
            },
            error = { icon ->
                val painter = errorPainter ?: painterResource(id = R.drawable.all_resourceplaceholder)
                Icon(
                    painter = painter,
                    contentDescription = stringResource(id = R.string.cd_error_icon),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(errorPainterSize),
                    tint = iconTint,
                )
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FLBorderImagePreview() {
    GoTheme {

    }
}
