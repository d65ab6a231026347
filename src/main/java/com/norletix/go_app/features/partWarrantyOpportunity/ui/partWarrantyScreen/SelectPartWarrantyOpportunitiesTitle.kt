/*
 * Renders the screen's section header, passing the raw title through toSectionTitle before handing
 * it to SectionHeader, so callers supply unformatted text.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.partWarrantyOpportunity.ui.SectionHeader
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.toSectionTitle

@Composable
internal fun SelectPartWarrantyOpportunitiesTitle(title: String) {
    SectionHeader(text = title.toSectionTitle())
}
