/*
 * Provides two composable slots held as values, a text label showing the unwatch-vehicle string
 * and a notification-off icon, so callers can pass them as content parameters.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Spacing2
import com.norletix.go_app.R

object ComposableSingletonsRepairOrderStatusCard {
    /**
     * End padding from the shared spacing scale adds room after the label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.repair_orders_unwatch_vehicle),
            modifier = Modifier.padding(end = Spacing2.sixteen)
        )
    }

    /**
     * A null contentDescription marks the icon as decorative for accessibility services.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_notification_off),
            contentDescription = null
        )
    }
}
