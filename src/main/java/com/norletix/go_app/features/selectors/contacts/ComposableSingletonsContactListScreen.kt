package com.norletix.go_app.features.selectors.contacts

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.theme.NorletixTheme

// Back arrow navigation icon shown in the contact list's top bar.
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = com.norletix.go_app.R.drawable.ic_arrow_left),
        contentDescription = stringResource(id = com.norletix.go_app.R.string.cd_back),
        tint = NorletixTheme.color.green.green700
    )
}
