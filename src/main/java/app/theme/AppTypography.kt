/*
 * Defines the app's Compose typography from bundled font resources: a primary and a secondary font
 * family, and a ThemeTypography set of ten text styles that all use the primary family. A static
 * composition local hands that set to composables, falling back to the same set when no value is
 * provided. The AppTypography data class holds ten TextStyle fields of its own, and its companion
 * forwards to the top-level values so they can also be reached through the class name.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import resources.R

/**
 * The default lambda runs only when the local is read with no value provided, so it can refer to
 * appTypography even though that is declared further down. Because the local is static, reads are
 * not tracked, and providing a new value recomposes everything under the provider.
 */
val localTypography = staticCompositionLocalOf { defaultTypography() }

/**
 * Primary font family
 */
val fontFamily = FontFamily(
    Font(R.font.primary_medium, FontWeight.Medium),
    Font(R.font.primary_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.primary_regular, FontWeight.Normal),
    Font(R.font.primary_italic, style = FontStyle.Italic),
    Font(R.font.primary_semibold, FontWeight.SemiBold),
    Font(R.font.primary_bold, FontWeight.Bold),
    Font(R.font.primary_bold_italic, FontWeight.Bold, FontStyle.Italic),
)

/**
 * App specific typography definition
 */
val appTypography = ThemeTypography(

    heading = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 40.sp
    ),
    headingAlt = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
        letterSpacing = 0.1.sp
    ),
    featureHeading = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 28.sp
    ),
    featureHeadingAlt = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
        letterSpacing = 0.1.sp
    ),
    metaMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    metaMediumAlt = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        letterSpacing = 0.2.sp
    ),
    copy = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 24.sp
    ),
    copyAlt = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp
    ),
    smallText = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        letterSpacing = 0.1.sp
    ),
    smallStrong = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        letterSpacing = 0.1.sp
    )
)

/**
 * Secondary font family
 */
val secondaryFontFamily = FontFamily(
    Font(R.font.secondary_default),
    Font(R.font.secondary_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.secondary_regular, FontWeight.Normal),
    Font(R.font.secondary_italic, style = FontStyle.Italic),
    Font(R.font.secondary_bold, FontWeight.Bold),
    Font(R.font.secondary_bold_italic, FontWeight.Bold, FontStyle.Italic),
)

/**
 * Get the default typography
 */
private fun defaultTypography(): ThemeTypography = appTypography

/**
 * Immutable tells Compose that these values never change after construction, so composables that
 * take one can skip recomposition when an equal instance is passed again.
 */
@Immutable
data class AppTypography(
    val largeTitle: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val headline: TextStyle,
    val callout1: TextStyle,
    val callout2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption: TextStyle,
    val captionBold: TextStyle,
) {
    /**
     * Replaces the generated data class string and prints every field in declaration order.
     */
    override fun toString(): String =
        "NorletixTypography(largeTitle=$largeTitle, title1=$title1, title2=$title2, headline=$headline" +
            ", callout1=$callout1, callout2=$callout2, body1=$body1, body2=$body2, caption=$caption" +
            ", captionBold=$captionBold)"

    /** The theme's typography, also reachable as AppTypography.appTypography and so on. */
    companion object {
        /**
         * The names are fully qualified because, inside the companion, a bare localTypography
         * would resolve to this same property and the getter would call itself without end.
         */
        val localTypography get() = app.theme.localTypography
        /**
         * A getter with no backing field reads the top-level value on every access and stores
         * nothing in the companion.
         */
        val appTypography get() = app.theme.appTypography
        /**
         * Each style here asks for a weight and style from this family; for example,
         * FontWeight.Bold with FontStyle.Italic selects the primary_bold_italic resource.
         */
        val fontFamily get() = app.theme.fontFamily
        /**
         * No text style in this file uses the secondary family, so this getter is how other code
         * reaches it.
         */
        val secondaryFontFamily get() = app.theme.secondaryFontFamily
    }
}
