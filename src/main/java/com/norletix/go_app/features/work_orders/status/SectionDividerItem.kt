/*
 * Draws a separator between list sections as a lazy-list item, using Material's default divider
 * styling.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.SectionDividerItem() {
    Divider()
}
