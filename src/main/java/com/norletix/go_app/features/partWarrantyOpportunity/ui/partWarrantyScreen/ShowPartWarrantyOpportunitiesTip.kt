/*
 * Shows an info tip as a lazy list item, with its text and the icon's content description both
 * read from string resources.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.partWarrantyOpportunity.ui.Tip

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.ShowPartWarrantyOpportunitiesTip() {
    Tip(
        text = stringResource(id = R.string.part_warranty_tip),
        icon = Icons.Outlined.Info,
        iconContentDec = stringResource(id = R.string.cd_info_icon),
    )
}
