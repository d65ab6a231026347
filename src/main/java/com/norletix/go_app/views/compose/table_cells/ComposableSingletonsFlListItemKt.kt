/*
 * Stacks four FLListItem rows in one composable column. The rows cover a plain title with a long
 * subtitle, a string-resource title with an icon, a literal title with an icon, and an explicit
 * null icon.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norletix.go_app.R

internal object ComposableSingletonsFlListItemKt {
    val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No iconRes is passed, so its default applies, and the long subtitle shows how longer
            // text is handled.
            FLListItem(
                title = "Title",
                subtitle = "Here is longer text so let's see what happens with it",
            )

            // Uses titleRes instead of title, so the heading comes from a string resource.
            FLListItem(
                iconRes = R.drawable.ic_calendar_date,
                titleRes = R.string.date_plain_text,
                subtitle = "Thu, Nov 18, 2021",
            )

            FLListItem(
                iconRes = R.drawable.ic_line_meter,
                title = "Odometer",
                subtitle = "900,283"
            )

            // Passes iconRes = null explicitly instead of leaving it out.
            FLListItem(
                iconRes = null,
                title = "Fuel Entry",
                subtitle = "#26742214",
            )
        }
    }
}
