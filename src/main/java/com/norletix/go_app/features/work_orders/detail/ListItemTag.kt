package com.norletix.go_app.features.work_orders.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

/**
 * A small rounded label shown on a line item row (for example "WARRANTY" on a service task whose
 * replaced part is chargeable to warranty). Themed itself, as it is set into a plain view.
 */
@Composable
fun ListItemTag(text: String, modifier: Modifier = Modifier) {
    GoTheme {
        Text(
            text = text,
            style = NorletixTheme.typography.captionBold,
            color = NorletixTheme.color.ink,
            modifier = modifier
                .background(NorletixTheme.color.yellow.yellow100, RoundedCornerShape(Spacing.x3sm))
                .padding(horizontal = Spacing.xsm, vertical = Spacing.x3sm)
        )
    }
}
