package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.theme.NorletixTheme

/**
 * A row with the entry's date on the left (relative date above the full date) and its label and
 * value on the right. Taps are taken only when onClick is given. value is another name for data.
 */
@Composable
fun FLDatedLabelCell(
    modifier: Modifier = Modifier,
    data: DatedValueData? = null,
    value: DatedValueData? = null,
    onClick: (() -> Unit)? = null,
) {
    val data = data ?: value ?: return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .instrumentClickableEnabled(enabled = onClick != null) { onClick?.let { it() } }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.width(120.dp)) {
            Text(text = data.prettyDate, style = NorletixTheme.typography.body2, color = NorletixTheme.color.gray.gray900)
            Text(text = data.formattedDate, style = NorletixTheme.typography.caption, color = NorletixTheme.color.gray.gray600)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = data.label, style = NorletixTheme.typography.caption, color = NorletixTheme.color.gray.gray600)
            Text(text = data.value, style = NorletixTheme.typography.body1, color = NorletixTheme.color.gray.gray900)
        }
    }
}
