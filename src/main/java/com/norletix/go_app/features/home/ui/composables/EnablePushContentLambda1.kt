/*
 * Provides a composable body with a RowScope receiver, so the Row that invokes it places the
 * children side by side: a white notification icon, then an FLSpacer.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The icon is fixed at 24 dp. Its content description comes from a string resource rather than
 * null, so accessibility services announce it.
 */
internal val EnablePushContentLambda1: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_notification),
        contentDescription = stringResource(id = R.string.cd_notification_icon),
        modifier = Modifier.size(24.dp),
        tint = NorletixTheme.color.white,
    )
    FLSpacer(height = 8.dp)
}
