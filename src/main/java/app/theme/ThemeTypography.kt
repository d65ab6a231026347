package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The text styles of the design system, from the largest heading down to small print. Each style
 * has an Alt form, a step smaller.
 */
@Immutable
data class ThemeTypography(
    val heading: TextStyle = TextStyle.Default,
    val headingAlt: TextStyle = TextStyle.Default,
    val featureHeading: TextStyle = TextStyle.Default,
    val featureHeadingAlt: TextStyle = TextStyle.Default,
    val metaMedium: TextStyle = TextStyle.Default,
    val metaMediumAlt: TextStyle = TextStyle.Default,
    val copy: TextStyle = TextStyle.Default,
    val copyAlt: TextStyle = TextStyle.Default,
    val smallText: TextStyle = TextStyle.Default,
    val smallStrong: TextStyle = TextStyle.Default,
)
