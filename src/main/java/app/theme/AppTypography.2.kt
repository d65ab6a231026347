package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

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
     * Keep this field list in step with the constructor when a style is added.
     */
    override fun toString(): String =
        "NorletixTypography(largeTitle=$largeTitle, title1=$title1, title2=$title2, headline=$headline" +
            ", callout1=$callout1, callout2=$callout2, body1=$body1, body2=$body2, caption=$caption" +
            ", captionBold=$captionBold)"
}
