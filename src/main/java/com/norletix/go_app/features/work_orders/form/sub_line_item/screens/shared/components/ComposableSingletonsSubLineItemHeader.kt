/*
 * Holds reusable composable lambdas for the sub-line-item header. One is a fixed 24dp switch icon
 * with an accessibility description, and the other is a sample header filled with constant values
 * for previews.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

/**
 * This is built once as a top-level value, so callers can pass the same icon lambda to any slot
 * that expects a composable.
 */
internal val switchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_icon_switch),
        contentDescription = stringResource(R.string.cd_switch),
        modifier = Modifier.size(24.dp)
    )
}

// Sample header content with fixed texts and image
internal val subLineItemHeaderPreviewContent: @Composable () -> Unit = {
    SubLineItemHeader(
        title = "Title Test",
        subTitle = "Subtitle Test",
        imageUrl = "https://placekitten.com/800/800",
        actionClicked = {}
    )
}
