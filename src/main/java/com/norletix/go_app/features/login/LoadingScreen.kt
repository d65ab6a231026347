/*
 * Shows a full-screen loading view: the app logo sits above a progress bar, and both are stacked
 * in a column centered on both axes. The caller's modifier gets fillMaxSize added, so the view
 * fills all the space its parent gives it.
 */
package com.norletix.go_app.features.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 48 dp bottom padding separates the logo from the bar, and the content description is
        // a string resource, so it can be localized.
        Image(
            painter = painterResource(id = R.drawable.ic_norletix_logo),
            contentDescription = stringResource(id = R.string.cd_loading_icon),
            modifier = Modifier.padding(bottom = 48.dp)
        )
        // The bar is inset 64 dp on each side and tinted with the theme's core green. Both
        // arguments are passed by position.
        FlProgressBar(
            Modifier.padding(horizontal = 64.dp),
            NorletixTheme.color.green.core
        )
    }
}
