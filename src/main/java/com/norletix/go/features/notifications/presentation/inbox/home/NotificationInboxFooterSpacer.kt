/*
 * Adds a blank row to a lazy list whose height follows a pixel value held in shared state.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

@Composable
private fun LazyItemScope.NotificationInboxFooterSpacer(
    stickyFooterHeight: MutableIntState,
) {
    Spacer(
        modifier = Modifier
            .height(
                height = with(receiver = LocalDensity.current) {
                    // Pixels become dp through the current density: 168 px at density 2.0 gives 84
                    // dp, and reading intValue here recomposes the spacer when the value changes.
                    stickyFooterHeight.intValue.toDp()
                },
            ),
    )
}
