/*
 * Previews the full status selector screen inside the app theme, on the paper background, kept
 * clear of the system bars, with the system UI shown.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask

@Preview(showSystemUi = true)
@Composable
private fun WorkOrderStatusSelectorFragmentPreview() {
    GoTheme {
        // The background is applied before systemBarsPadding, so the paper color also fills the
        // area behind the status and navigation bars while the content is inset.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .systemBarsPadding()
                .fsUnmask()
        ) {
            // Called with no arguments, unlike the content previews, which build their state by
            // hand.
            WorkOrderStatusSelectorScreen()
        }
    }
}
