/*
 * Composable content lambdas for a spending control section, each calling resources and theme
 * values only when invoked inside a composition. Three draw a 24dp gray600 icon followed by an
 * 18dp spacer; one draws a message in body1 style. As top-level vals, each lambda is a single
 * shared instance that holds no state.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The spacer sets only width, so it leaves a gap after the icon when placed in a horizontal
 * layout.
 */
internal val lambda1: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_verified_check),
            contentDescription = stringResource(R.string.cd_check_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray600
        )
        Spacer(modifier = Modifier.width(18.dp))
    }

/**
 * Unlike the icon lambdas, this adds no trailing spacer and uses the darker gray900 shade.
 */
internal val lambda2: @Composable () -> Unit =
    {
        Text(
            text = stringResource(R.string.norletix_pay_approved_repair_orders_msg),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.body1
        )
    }

/**
 * Same 24dp icon plus 18dp spacer pattern as the first lambda, with the vehicle drawable.
 */
internal val lambda3: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_vehicle),
            contentDescription = stringResource(R.string.cd_vehicle_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray600
        )
        Spacer(modifier = Modifier.width(18.dp))
    }

/**
 * Same icon plus spacer pattern, drawing the bar-chart drawable.
 */
internal val lambda4: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_bar_chart_2),
            contentDescription = stringResource(R.string.cd_pie_chart_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray600
        )
        Spacer(modifier = Modifier.width(18.dp))
    }
