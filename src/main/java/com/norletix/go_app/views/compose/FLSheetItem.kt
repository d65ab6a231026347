/*
 * Draws one sheet row: a full-width, 56dp-high row with an optional leading slot and a required
 * text slot, inside a Box that takes the caller's modifier. The preview stacks two rows on a
 * white, vertically padded column, each with an icon of a different size and medium-weight text.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The caller's modifier goes on the outer Box rather than the Row, so the row's own height, width
 * and padding are always applied inside whatever the caller sets.
 */
@Composable
fun FLSheetItem(
    modifier: Modifier = Modifier,
    leading: (@Composable () -> Unit)? = null,
    text: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The height is fixed at 56dp whatever the content, and children are centered vertically
        // within it.
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The optional leading content is followed by a fixed gap before the text.
            leading?.let {
                leading()
                // The spacer is emitted only when leading is non-null, so a row without leading
                // starts its text at the 16dp inset, while a row with leading starts it at 16dp
                // plus the leading's width plus 16dp.
                Spacer(Modifier.width(16.dp))
            }
            // The text slot is always placed last and gets whatever width remains in the row.
            text()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.white)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FLSheetItem(
            leading = {
                FLIcon(
                    path = R.drawable.fl_icon_engine,
                    contentDescription = null,
                    size = 16.dp,
                    color = NorletixTheme.color.iconStandard
                )
            }
        ) {
            FLText(
                text = "A Sheet Item",
                color = NorletixTheme.color.textStandard,
                style = NorletixTheme.typography.bodyDefault,
                fontWeight = FontWeight.Medium
            )
        }

        // Its leading is a 20dp icon with 3dp of start padding, against the 16dp icon above. Since
        // the row does not fix the leading's width, the two rows' text can start at different
        // offsets.
        FLSheetItem(
            leading = {
                FLIcon(
                    modifier = Modifier.padding(start = 3.dp),
                    path = R.drawable.fl_add,
                    contentDescription = null,
                    size = 20.dp,
                    color = NorletixTheme.color.iconStandard
                )
            }
        ) {
            FLText(
                text = "Another Sheet Item",
                color = NorletixTheme.color.textStandard,
                style = NorletixTheme.typography.bodyDefault,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
