package com.norletix.go_app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Compose may skip recomposition for an unchanged instance, so keep every property a read-only
 * immutable value.
 */
@Immutable
data class NorletixTypography(
    val largeTitle: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val headline1: TextStyle,
    val headline2: TextStyle,
    val callout1: TextStyle,
    val callout2: TextStyle,
    val callout3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val caption: TextStyle,
    val captionBold: TextStyle,
    /** Default body text, the body1 style unless given. */
    val bodyDefault: TextStyle = body1,
    /** Button labels: callout3 (16 medium) and the smaller callout2 (14 medium) unless given. */
    val button: TextStyle = callout3,
    val button2: TextStyle = callout2,
)
