/*
 * Defines the app's text styles as one NorletixTypography value and exposes it to composables
 * through a static composition local that needs no provider. A preview renders several of those
 * styles, each labelled with its weight and its size over line height. A private monospace
 * FontFamily, built from bundled font resources, backs an extension that swaps the family of any
 * TextStyle. Both top-level values are built once, when first used, and are shared by every
 * caller.
 */
package com.norletix.go_app.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTypography

import com.norletix.go_app.R

/**
 * A static local does not track reads, so providing a different value recomposes the whole subtree
 * below the provider. Without a provider, reads fall back to norletixTypography. The lambda runs
 * only when the local is first read, so referring to the property declared below is fine.
 */
val LocalNorletixTypography: ProvidableCompositionLocal<NorletixTypography> = staticCompositionLocalOf { norletixTypography }

/**
 * Arguments are positional, so their order must match the NorletixTypography constructor's
 * parameters. Only the fourth and last styles set a font family. The others leave it unspecified
 * and take the family from wherever the style is merged or applied.
 */
val norletixTypography = NorletixTypography(
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 34.sp,
        lineHeight = 40.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 30.sp,
        lineHeight = 36.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 28.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.fontFamily,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.1.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        lineHeight = 36.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp
    ),
    TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.fontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.1.sp
    )
)

/**
 * Only the IDE preview tooling calls this function; showBackground draws the default background
 * behind the column so the text stays readable.
 */
@Preview(showBackground = true)
@Composable
fun Preview() {
    // spacedBy adds 8.dp between neighbouring Texts but none before the first or after the last.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each label reads its numbers from the same style it renders with. fontWeight may be
        // unset on a TextStyle, so the safe call would print "null" in that case. Sizes are sp
        // values truncated by toInt, and an unspecified line height has a NaN value, which
        // converts to 0. For a style of FontWeight.Bold, 34.sp and 40.sp, the label ends in "700 -
        // 34/40".
        Text(
            text = "Large Title - ${norletixTypography.largeTitle.fontWeight?.weight} - ${norletixTypography.largeTitle.fontSize.value.toInt()}/${norletixTypography.largeTitle.lineHeight.value.toInt()}",
            style = norletixTypography.largeTitle
        )
        Text(
            text = "Title 1 - ${norletixTypography.title1.fontWeight?.weight} - ${norletixTypography.title1.fontSize.value.toInt()}/${norletixTypography.title1.lineHeight.value.toInt()}",
            style = norletixTypography.title1
        )
        Text(
            text = "Title 2 - ${norletixTypography.title2.fontWeight?.weight} - ${norletixTypography.title2.fontSize.value.toInt()}/${norletixTypography.title2.lineHeight.value.toInt()}",
            style = norletixTypography.title2
        )
        // The label text says Headline, but the numbers and style come from the headline1
        // property.
        Text(
            text = "Headline - ${norletixTypography.headline1.fontWeight?.weight} - ${norletixTypography.headline1.fontSize.value.toInt()}/${norletixTypography.headline1.lineHeight.value.toInt()}",
            style = norletixTypography.headline1
        )
        Text(
            text = "Callout 1 - ${norletixTypography.callout1.fontWeight?.weight} - ${norletixTypography.callout1.fontSize.value.toInt()}/${norletixTypography.callout1.lineHeight.value.toInt()}",
            style = norletixTypography.callout1
        )
        Text(
            text = "Callout 2 - ${norletixTypography.callout2.fontWeight?.weight} - ${norletixTypography.callout2.fontSize.value.toInt()}/${norletixTypography.callout2.lineHeight.value.toInt()}",
            style = norletixTypography.callout2
        )
        Text(
            text = "Body 1 - ${norletixTypography.body1.fontWeight?.weight} - ${norletixTypography.body1.fontSize.value.toInt()}/${norletixTypography.body1.lineHeight.value.toInt()}",
            style = norletixTypography.body1
        )
        Text(
            text = "Body 2 - ${norletixTypography.body2.fontWeight?.weight} - ${norletixTypography.body2.fontSize.value.toInt()}/${norletixTypography.body2.lineHeight.value.toInt()}",
            style = norletixTypography.body2
        )
        // Nine properties are rendered here. A style of the set that no Text names never shows in
        // the preview, so a new property needs its own Text to be seen.
        Text(
            text = "Caption - ${norletixTypography.caption.fontWeight?.weight} - ${norletixTypography.caption.fontSize.value.toInt()}/${norletixTypography.caption.lineHeight.value.toInt()}",
            style = norletixTypography.caption
        )
    }
}

/**
 * Six faces cover Normal, Medium and Bold, each upright and italic. The roboto_mono_italic entry
 * names no weight, so it takes Font's default of FontWeight.Normal. For a weight that is not
 * listed, such as SemiBold, Compose's font matching picks the closest listed face.
 */
private val robotoMonoFonts = FontFamily(
    Font(R.font.roboto_mono_medium, FontWeight.Medium),
    Font(R.font.roboto_mono_mediumitalic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.roboto_mono_regular, FontWeight.Normal),
    Font(R.font.roboto_mono_italic, style = FontStyle.Italic),
    Font(R.font.roboto_mono_bold, FontWeight.Bold),
    Font(R.font.roboto_mono_bolditalic, FontWeight.Bold, FontStyle.Italic)
)

/**
 * copy keeps every other attribute of the receiver and replaces only the family. A family the
 * style already set, such as AppTypography.fontFamily, is overridden too. For example, a Bold
 * 20.sp style resolves to roboto_mono_bold at 20.sp.
 */
fun TextStyle.toRobotoMono(): TextStyle {
    return this.copy(fontFamily = robotoMonoFonts)
}
