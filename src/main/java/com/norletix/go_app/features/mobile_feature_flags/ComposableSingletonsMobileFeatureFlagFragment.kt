package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Composable lambdas shared by the mobile feature flag fragment.
 */
object `ComposableSingletons$MobileFeatureFlagFragmentKt` {

    // Back arrow icon for the toolbar navigation button.
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = stringResource(id = R.string.cd_back),
            tint = NorletixTheme.color.green.green700
        )
    }
}
