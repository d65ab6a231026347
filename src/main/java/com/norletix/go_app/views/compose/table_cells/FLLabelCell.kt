package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import app.compose.wrappers.instrumentClickableEnabled

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun FLLabelCell(
    modifier: Modifier = Modifier,
    style: TextStyle = NorletixTheme.typography.body2,
    color: Color = NorletixTheme.color.gray.gray600,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    text: String? = null,
    onClick: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {

    // The click handler sits on the outer Box, so the caller's modifier (such as padding) stays
    // inside the clickable area. Clicks are enabled only when onClick is supplied.
    Box(modifier = Modifier.instrumentClickableEnabled(enabled = onClick != null) { onClick?.let { it() } }) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = verticalAlignment
        ) {
            leading?.let { it() }
            // Weight 1f gives the column all width left over after leading and trailing, which
            // pushes trailing to the far end.
            Column(Modifier.weight(1f)) {
                // A null text adds no Text, so the content alone fills the column.
                if (text != null) Text(text = text, color = color, style = style)
                content()
            }
            trailing?.let { it() }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
        FLLabelCell(text = "Faux Source Group", content = {

        }, trailing = {
            Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = NorletixTheme.color.gray.gray400)
        })
    }
}
