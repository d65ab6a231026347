/*
 * Shows a fixed description under a localized title, with 16 dp padding and at most three lines,
 * through ItemDetailView. The class implements a composable function type, so an instance can be
 * passed or invoked wherever composable content lambda is expected.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.details.ItemDetailView

internal class DescriptionContent(
    private val description: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemDetailView(
            modifier = Modifier.padding(all = 16.dp),
            title = stringResource(id = R.string.description_plain_text),
            description = description,
            maxLines = 3,
        )
    }
}
