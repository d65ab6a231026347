package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Preview height is fixed at 300dp, while the width follows the preview default.
 */
@Preview(heightDp = 300)
@Composable
private fun ShortcutButtonPreview() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each button has weight 1f, so the two split the row width left after the spacer equally.
        // For example, a 360dp-wide preview minus 32dp padding and 16dp spacer gives 156dp per
        // button.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ShortcutButton(
                modifier = Modifier.weight(1f),
                text = "Scan",
                iconId = R.drawable.ic_scan,
                iconTintColor = NorletixTheme.color.green.green700,
            )
            // The spacer is unweighted, so the gap stays 16dp however wide the row is.
            Spacer(modifier = Modifier.size(16.dp))
            ShortcutButton(
                modifier = Modifier.weight(1f),
                text = "Start Inspection",
                iconId = R.drawable.ic_inspections,
                iconTintColor = NorletixTheme.color.green.green700,
            )
        }
        // The gap between rows matches the 16dp gap between buttons.
        Spacer(modifier = Modifier.size(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ShortcutButton(
                modifier = Modifier.weight(1f),
                text = "Add Issue",
                iconId = R.drawable.ic_issues,
                iconTintColor = NorletixTheme.color.green.green700,
            )
            Spacer(modifier = Modifier.size(16.dp))
            ShortcutButton(
                modifier = Modifier.weight(1f),
                text = "Shop Instructions",
                iconId = R.drawable.ic_shop_directory,
                iconTintColor = NorletixTheme.color.green.green700,
            )
        }
    }
}
