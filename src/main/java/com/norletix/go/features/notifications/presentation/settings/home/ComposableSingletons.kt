/*
 * Holds fixed pieces of composable content for a lazy list: a progress bar, two spacers, the
 * permission content, a divider, and a text label. Five take a LazyItemScope receiver so they can
 * serve as list item content. The last is a plain composable with no receiver, so it fits any
 * content slot, such as a button label.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.features.notifications.presentation.settings.R
import divider.HorizontalDivider as FlDivider
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor

/**
 * Because the lambdas are object properties, each is built once and the same instance is reused on
 * every recomposition, rather than a new lambda being made each time.
 */
internal object ComposableSingletons {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        FlProgressBar()
    }

    /**
     * Only the height is set, so this spacer adds vertical space without taking any width.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Spacing.sixteen))
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        NotificationPermissionContent()
    }

    /**
     * The padding adds Spacing.eight above and below the divider.
     */
    internal val lambda4:@Composable LazyItemScope.() -> Unit = {
        FlDivider(modifier = Modifier.padding(vertical = Spacing.eight))
    }

    /**
     * The padding comes before the inset height, so the total height is Spacing.twentyFour plus
     * the bottom system-bar inset. This lets the last item clear the navigation bar.
     */
    internal val lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .padding(top = Spacing.twentyFour)
                .windowInsetsBottomHeight(WindowInsets.systemBars)
        )
    }

    // Label of the resend confirmation button
    internal val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.features_notifications_presentation_settings_resend_confirmation_btn),
            style = ThemeAccessor.typography.metaMediumAlt
                .copy(color = ThemeAccessor.colors.text.button.link.primary)
        )
    }
}
