/*
 * Holds two fixed composable labels, cancel and OK, drawn in link colour with callout1 type. Each
 * is stored once as a value, so every use shares the same lambda instance, and its RowScope
 * receiver fits row-scoped slots such as button content.
 */
package com.norletix.go_app.views.dialog.select.types.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The labels never use their RowScope receiver, so that warning is silenced.
 */
@Suppress("UnusedReceiverParameter")
object ComposableSingletonsSelectTimeToRemindAtContentKt {
  internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.cancel_plain_text),
        color = NorletixTheme.color.linkPrimary,
        style = NorletixTheme.typography.callout1,
    )
  }

  internal val lambda2: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.ok_plain_text),
        color = NorletixTheme.color.linkPrimary,
        style = NorletixTheme.typography.callout1,
    )
  }
}
