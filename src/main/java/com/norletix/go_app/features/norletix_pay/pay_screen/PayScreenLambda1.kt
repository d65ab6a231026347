/*
 * Shows one line of text from a string resource, centered in a box that fills all the space the
 * ColumnScope parent gives it.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go_app.R

internal object PayScreenLambda1 {
    @Composable
    operator fun invoke(it: ColumnScope) {
        // fillMaxSize with Center alignment puts the message in the middle of the whole area
        // rather than at its top start.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only the color of the copy text style is replaced, so font, size and spacing stay
            // those of the theme typography.
            Text(
                text = stringResource(id = R.string.norletix_pay_failed_to_load_repair_orders),
                style = ThemeAccessor.typography.copy.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
            )
        }
    }
}
