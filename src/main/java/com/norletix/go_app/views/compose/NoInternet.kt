/*
 * Renders a full-screen offline notice: a centered column on a background color (white by default)
 * shows a title, an explanatory message and a text button, plus a themed preview. The caller
 * supplies the retry behavior through one of several optional callbacks. If none is given, the
 * button falls back to onClick, whose default does nothing.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun NoInternetConnectionScreen(
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.white,
    reloadEvent: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    reload: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Screens name the retry action in several ways; the first one given is the button's.
    val retry: () -> Unit = reloadEvent ?: onRetry ?: reload ?: onRefresh ?: onClick
    // The caller's modifier comes first in the chain, so any padding it carries ends up outside
    // the filled, colored area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.no_internet_connection),
            color = NorletixTheme.color.status.black,
            style = NorletixTheme.typography.callout1
        )
        // The 16 dp side padding keeps the centered message off the screen edges when it wraps to
        // several lines.
        Text(
            text = stringResource(id = R.string.offline_message),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        // The elvis chain always ends in the non-null onClick, so retry is never null here.
        TextButton(onClick = { retry.invoke() }) {
            NoInternetTryAgainText()
        }
    }
}

@ExperimentalMaterialApi
@Composable
@Preview(showBackground = true)
fun PreviewNoInternet() {
    GoTheme {
        // Called with all defaults, so the button in this preview does nothing when tapped.
        NoInternetConnectionScreen()
    }
}
