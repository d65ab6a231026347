/*
 * Supplies one pager page by wrapping the repair order card for the given page index in GoTheme.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme
import com.google.accompanist.pager.PagerScope

internal class RepairOrderPagerPage(
    private val readyToPayRoState: PayViewState.ApprovedRepairOrdersState
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        GoTheme {
            // Page numbers map straight to cardStates indices.
            RepairOrderItemContent(
                readyToPayRoState = readyToPayRoState,
                page = page
            ).invoke()
        }
    }
}
