/*
 * Renders a full-width, centred delete button inside a caller-supplied column. A click deletes
 * nothing itself: it passes a Delete event to the onEvent callback, and whoever owns that callback
 * acts on it.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

/**
 * Holds the column scope so that Content can use column-only modifiers while being called as a
 * plain member function.
 */
class LifoFifoDeleteTextButton(
    private val columnScope: ColumnScope,
    private val onEvent: (event: LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {

    @Composable
    fun Content() {
        // Entering the column scope makes align(Alignment.CenterHorizontally) available, because
        // that modifier exists only as a ColumnScope extension.
        with(columnScope) {
            TextButton(
                onClick = { onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.Delete()) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                // The localized delete string is upper-cased with Kotlin's locale-independent
                // uppercase() and shown in a medium-weight caption style.
                Text(
                    text = stringResource(R.string.delete).uppercase(),
                    style =
                        MaterialTheme.typography.caption.copy(
                            fontWeight = FontWeight.Medium,
                        ),
                )
            }
        }
    }
}
