/*
 * Wraps generated filler text in a titled SectionCard as standalone composable content.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

// Section card holding 20 words of placeholder text
internal val SectionCardLambda2: @Composable () -> Unit = {
    SectionCard("Hello Text!") {
        // The words are joined with the default comma-and-space separator.
        Text(LoremIpsum(20).values.joinToString())
    }
}
