package com.norletix.go_app.features.norletix_pay.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

import java.util.Locale

// Content of the "try again" text button.
internal val tryAgainButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.try_again).uppercase(Locale.ROOT),
        color = NorletixTheme.color.green.core
    )
}

// Sample content for the success result.
internal val addedToWalletResultContent: @Composable () -> Unit = {
    Result(
        title = "Your card was added to Google Pay",
        message = "You can now use Zentra card at approved maintenance providers across the shop network",
        painter = painterResource(R.drawable.ic_check),
        iconTint = NorletixTheme.color.green.core,
        onClick = {}
    )
}

// Sample content for the error result.
internal val addToWalletErrorResultContent: @Composable () -> Unit = {
    Result(
        title = "There was a problem adding your Zentra card",
        message = "Error Message Sample",
        painter = painterResource(R.drawable.ic_error_circle),
        iconTint = NorletixTheme.color.red.tint,
        onClick = {},
        onSecondaryClick = {}
    )
}
