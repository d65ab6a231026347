package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSnackBar
import com.norletix.go_app.views.compose.MessageScreen

// Shared composable lambdas used by the work orders list screen.
internal object ComposableSingletonsWorkOrdersListScreenKt {
    // Back navigation icon.
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_arrow_left),
            stringResource(id = R.string.cd_back),
            tint = NorletixTheme.color.green.green700
        )
    }

    // Search action icon.
    internal val lambda_2: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.ic_search),
            stringResource(id = R.string.cd_search),
            tint = NorletixTheme.color.green.green700
        )
    }

    // Snackbar host showing messages with the app's snackbar style.
    internal val lambda_3: @Composable (SnackbarHostState) -> Unit = { snackBarHostState: SnackbarHostState ->
        SnackbarHost(hostState = snackBarHostState, snackbar = { snackBarData: SnackbarData ->
            FLSnackBar(message = snackBarData.message,
                snackBarHostState = snackBarHostState
            )
        })
    }

    // Placeholder shown before a search query is entered.
    internal val lambda_4: @Composable () -> Unit = {
        MessageScreen(R.drawable.ic_search,
            stringResource(id = R.string.fragment_work_order_search_message),
            stringResource(id = R.string.fragment_work_order_search_message_desc)
        )
    }
}
