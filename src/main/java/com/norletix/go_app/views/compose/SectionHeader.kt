/*
 * Draws a full-width colored band holding one optional line of gray 14sp text, with 16dp padding
 * above and on each side and 12dp below, plus a preview that wraps it in GoTheme. The label comes
 * from text when given, otherwise from stringRes resolved through the current context. If both are
 * null, only the padded band is drawn.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.ExperimentalUnitApi
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask

/**
 * Preview only; it shows the default uppercase styling on the gray50 background.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true)
@ExperimentalUnitApi
@Composable
fun PreviewSectionHeader() {
    GoTheme {
        SectionHeader("Section Header")
    }
}

@Composable
fun SectionHeader(
    text: String? = null,
    stringRes: Int? = null,
    color: Color = NorletixTheme.color.gray.gray50,
    allCaps: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .fsUnmask(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // text wins when both are set, so text "A" with any stringRes shows "A"; stringRes is
            // only looked up when text is null.
            val displayText = text ?: run {
                stringRes?.let { LocalContext.current.getText(it).toString() }
            }
            // When displayText is null, no Text is emitted and the Row holds just the two 16dp
            // spacers.
            displayText?.let {
                // With allCaps left true, "Section Header" shows as "SECTION HEADER"; Kotlin's
                // uppercase() ignores the device locale.
                Text(
                    text = if (allCaps) it.uppercase() else it,
                    color = NorletixTheme.color.gray.gray600,
                    fontSize = (14).sp
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The bottom gap is 12dp, smaller than the 16dp top gap.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
