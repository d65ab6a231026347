/*
 * Holds four fixed composable lambdas for the vehicle list screen: a back icon and a search icon,
 * both tinted green700, a snackbar host and a search prompt message. Each lambda is a val on a
 * single object, so every reference reads the same lambda instance.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSnackBar
import com.norletix.go_app.views.compose.MessageScreen

internal object ComposableSingletons {
    val lambda_1: @Composable () -> Unit =  {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = stringResource(R.string.cd_back),
            tint = NorletixTheme.color.green.green700,
        )
    }
    val lambda_2: @Composable () -> Unit =  {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = stringResource(R.string.cd_search),
            tint = NorletixTheme.color.green.green700,
        )
    }
    /**
     * Takes the host state from the caller and passes it both to SnackbarHost and to each
     * FLSnackBar. Only the message text of the current snackbar data reaches FLSnackBar.
     */
    val lambda_3: @Composable (SnackbarHostState) -> Unit =  { snackBarHostState ->
        SnackbarHost(
            snackBarHostState,
        ) { snackBarData ->
            FLSnackBar(snackBarHostState = snackBarHostState, message = snackBarData.message)
        }
    }
    /**
     * Uses the same search drawable as lambda_2, here as the message image instead of an icon.
     */
    val lambda_4: @Composable () -> Unit =  {
        MessageScreen(
            imageRes = R.drawable.ic_search,
            message = stringResource(R.string.fragment_vehicle_search_message),
            messageDescription = stringResource(R.string.fragment_vehicle_search_message_desc)
        )
    }
}
