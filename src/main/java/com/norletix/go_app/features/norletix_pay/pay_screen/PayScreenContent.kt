/*
 * Renders the pay screen body from the view model's state. A paper-coloured box, padded by the
 * scaffold's insets, holds a column that may show a progress bar and then either the card wallet
 * content or an error screen. An optional lock-required dialog sits on top of the column. Every
 * check reads viewState.value, so the composable recomposes when that State changes. User actions
 * go back to the view model as PayScreenEvent values through viewModel.onEvent.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.components.ErrorScreen
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.norletix_pay.PayScreenViewModel
import com.norletix.go_app.views.compose.FLMessageDialog

class PayScreenContent(
    private val innerPadding: PaddingValues,
    private val viewModel: PayScreenViewModel,
    private val viewState: State<PayViewState>,
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .fillMaxSize()
                .background(color = ThemeAccessor.colors.fills.background.default.paper),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The progress bar is not exclusive: it stays above whatever content or error
                // screen the checks below also render.
                if (viewState.value.isLoading) {
                    FlProgressBar(
                        color = ThemeAccessor.colors.roles.brand
                    )
                }

                // Card content takes priority, and the error screen appears only when there is no
                // wallet status. When both are null, the column holds at most the progress bar.
                // CardWalletContent also gets the view model's events stream.
                if (viewState.value.cardWalletStatus != null) {
                    CardWalletContent(
                        viewState = viewState.value,
                        onEvent = viewModel::onEvent,
                        effect = viewModel.events
                    )
                } else if (viewState.value.failedToLoadCard != null) {
                    ErrorScreen(viewState.value, viewModel::onEvent)
                }
            }

            // The dialog is drawn after the column inside the Box, so it layers over the content.
            // Tapping OK and dismissing both send HideLockRequiredMessage.
            if (viewState.value.showLockRequiredMessage) {
                GoTheme {
                    FLMessageDialog(
                        title = stringResource(R.string.norletix_pay_no_lock_alert_title),
                        message = stringResource(R.string.norletix_pay_no_lock_alert_message),
                        positiveButtonText = stringResource(R.string.norletix_pay_no_lock_alert_ok),
                        onPositiveButtonClick = {
                            viewModel.onEvent(PayScreenEvent.HideLockRequiredMessage)
                        },
                        onDismiss = { viewModel.onEvent(PayScreenEvent.HideLockRequiredMessage) },
                    )
                }
            }
        }
    }
}
