package com.norletix.go.common.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Named text styles: size first (sm = 14sp body text), then line height (tight = 18sp), then a
 * weight when it is not the default medium.
 */
@Suppress("ObjectPropertyName")
object NorletixTextStyle {
    val body_sm_tight: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 18.sp,
    )

    val body_sm_tight_regular: TextStyle = body_sm_tight.copy(fontWeight = FontWeight.Normal)
}
