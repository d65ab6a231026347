/*
 * Draws thin gray horizontal rules: CenteredDivider insets 16dp on both sides, while IndentDivider
 * insets only at the start and carries a test tag. A preview stacks both inside GoTheme. Each
 * wraps a Material Divider in a full-width Row.
 */
package com.norletix.go_app.views.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * Only IndentDivider's Divider carries this tag, so UI tests can find it.
 */
const val indentDividerTestTag = "indentDividerTestTag"

@Composable
fun CenteredDivider() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Background follows padding in the modifier chain, so the gray fills only the area inside
        // the 16dp insets.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .padding(16.dp, 0.dp, 16.dp, 0.dp)
                .background(NorletixTheme.color.gray.gray400)
        )
    }
}

/**
 * The caller's modifier goes to the outer Row only, and the Divider's own styling stays fixed.
 */
@Composable
fun IndentDivider(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With padding only at the start, the rule runs flush to the end edge.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .padding(16.dp, 0.dp, 0.dp, 0.dp)
                .background(NorletixTheme.color.gray.gray400)
                .testTag(indentDividerTestTag)
        )
    }
}

@Composable
@Preview
private fun Preview() {
    GoTheme {
        Column {
            CenteredDivider()
            IndentDivider()
        }
    }
}
