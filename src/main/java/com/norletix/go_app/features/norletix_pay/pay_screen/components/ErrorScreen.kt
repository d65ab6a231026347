/*
 * Shows the pay screen's full-screen failure state: an error icon, a fixed heading, a detail line
 * taken from the failure held in PayViewState, and a Retry button. The composable only reads
 * viewState and reports the tap back through onEvent, so whatever happens after Retry depends on
 * the handler of PayScreenEvent.Reload. The detail line uses a dedicated string for one Google
 * Play services status code and otherwise falls back to the failure's own message.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.google.android.gms.common.api.ApiException

@Composable
fun ErrorScreen(
    viewState: PayViewState,
    onEvent: (PayScreenEvent) -> Unit
) {
    GoTheme {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The outer column fills the screen and paints it white, giving the padded content
            // column below the full height to lay out in.
            Column(
                modifier = Modifier
                    .background(color = NorletixTheme.color.white)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This spacer and the one above the button take equal weight, so the spare
                    // height is split between them: the message block ends up mid-screen and the
                    // button is pushed toward the bottom.
                    Spacer(modifier = Modifier.weight(1F))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The icon overrides the column's Start alignment to sit centered, at a
                        // fixed 50dp with the theme's red tint.
                        Icon(
                            painter = painterResource(R.drawable.ic_error_circle),
                            contentDescription = stringResource(R.string.cd_error_icon),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .size(50.dp),
                            tint = NorletixTheme.color.red.tint
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.error_plain_text),
                            modifier = Modifier.fillMaxWidth(),
                            color = NorletixTheme.color.gray.gray900,
                            textAlign = TextAlign.Center,
                            style = NorletixTheme.typography.title2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The safe cast gives null both when there is no failure and when the
                        // failure is some other Throwable type, so only an ApiException reaches
                        // the status-code check.
                        val error = viewState.failedToLoadCard as? ApiException
                        // For example, an ApiException with status 15002 shows the install string,
                        // a failure carrying the message "timeout" shows "timeout", and a null
                        // failure or null message renders an empty text.
                        Text(
                            text = when (error?.statusCode) {
                                // Status code shown with the "install Google Pay" message
                                15002 -> stringResource(R.string.error_install_google_pay)
                                else -> viewState.failedToLoadCard?.message ?: ""
                            },
                            modifier = Modifier.fillMaxWidth(),
                            color = NorletixTheme.color.gray.gray600,
                            textAlign = TextAlign.Center,
                            style = NorletixTheme.typography.body2
                        )
                    }
                    Spacer(modifier = Modifier.weight(1F))
                    // Retry only emits Reload; this screen does not reset any state itself.
                    TextButton(onClick = { onEvent(PayScreenEvent.Reload) }, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = "Retry",
                            modifier = Modifier.fillMaxWidth(),
                            color = NorletixTheme.color.gray.gray900,
                            textAlign = TextAlign.Center,
                            style = NorletixTheme.typography.callout1
                        )
                    }
                    // Together with the column's 16dp padding, this leaves a 32dp gap between the
                    // button and the bottom edge.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
