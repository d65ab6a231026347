package com.norletix.go_app.features.settings.labs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.norletix.go.appfeedback.presentation.R as FeedbackR
import com.norletix.go_app.R
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * These slot contents are vals of an object, so each lambda is built once and the same instance is
 * passed on every recomposition. In lambda3 the Spacer has no size of its own, so padding on all
 * sides makes the gap twice Spacing2.four (4.dp gives 8.dp). Its RowScope receiver
 * restricts it to Row-based slots such as button content.
 */
internal object ComposableSingletonsLabsNavigation {
    // Toolbar title
    internal val lambda1: @Composable () -> Unit = {
        val style = ThemeAccessor.typography.heading
        Text(
            text = stringResource(R.string.fragment_settings_go_labs),
            style = style.copy(
                color = ThemeAccessor.colors.text.copy.ink,
                fontSize = 22.sp,
                lineHeight = 28.sp
            )
        )
    }

    // Back navigation icon
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = stringResource(R.string.cd_back),
            tint = ThemeAccessor.colors.icon.ink
        )
    }

    // Content of the app feedback button
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_megaphone),
            contentDescription = stringResource(R.string.cd_app_feedback)
        )
        Spacer(Modifier.padding(Spacing2.four))
        Text(
            text = stringResource(FeedbackR.string.provide_app_feedback_action),
            style = ThemeAccessor.typography.metaMedium.copy(
                color = ThemeAccessor.colors.text.button.default.primary
            )
        )
    }
}
