/*
 * Holds text and large-text contrast ratio thresholds: standard is 4.5 and 3.0.
 */
package ui.compose

sealed class ContrastLevel(val textContrastRatio: Float, val largeTextContrastRatio: Float) {
    object StandardContrastLevel : ContrastLevel(
        4.5f,
        3.0f
    )
}
