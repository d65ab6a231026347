/*
 * Shows a fixed description as a titled detail view. The object can be passed wherever a
 * composable lambda with no parameters is expected.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.details.ItemDetailView

internal class DescriptionContent(
    private val description: String
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes a limit of three lines and 16 dp padding. The title is looked up as a string
        // resource during composition.
        ItemDetailView(
            modifier = Modifier.padding(16.dp),
            title = stringResource(id = R.string.description_plain_text),
            description = description,
            maxLines = 3
        )
    }
}
