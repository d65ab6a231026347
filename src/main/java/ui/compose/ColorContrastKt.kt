package ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

fun Color.invertColor() = copy(red = 1f - red, green = 1f - green, blue = 1f - blue)

/**
 * Returns whether the contrast ratio between this color and [background] is below the
 * text contrast ratio of [contrastLevel].
 */
fun Color.meetsContrastRatio(
    background: Color,
    contrastLevel: ContrastLevel = ContrastLevel.StandardContrastLevel
): Boolean {
    val textLuminance = this.luminance()
    val backgroundLuminance = background.luminance()

    // Dividing the lighter luminance by the darker keeps the ratio at least 1. For example, white
    // on black gives (1 + 0.05) / (0 + 0.05) = 21.
    val contrast = if (textLuminance > backgroundLuminance) {
        (textLuminance + 0.05f) / (backgroundLuminance + 0.05f)
    } else {
        (backgroundLuminance + 0.05f) / (textLuminance + 0.05f)
    }

    // True means the pair falls short of the threshold.
    return contrast < contrastLevel.textContrastRatio
}
