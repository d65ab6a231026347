/*
 * Renders the localized heading for the completed statuses section as a lazy-list item, delegating
 * its layout to SectionTitle.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
private fun LazyItemScope.CompleteSectionTitleItem() {
    SectionTitle(title = stringResource(R.string.work_order_status_section_title_complete))
}
