/*
 * Lays strings out in a column, one row per item, each with a bullet. An empty list gives an empty
 * column.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.norletix.go_app.theme.NorletixTheme

/**
 * One line per item, each led by a bullet, in the given text style.
 */
@Composable
fun BulletedList(
    items: List<String>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = NorletixTheme.typography.body2,
) {
    Column(modifier = modifier) {
        items.forEach { item ->
            Row {
                // The bullet is its own Text, so a long item wraps within its own width and stays
                // indented past the bullet.
                Text(text = "\u2022 ", style = textStyle)
                Text(text = item, style = textStyle)
            }
        }
    }
}
