/*
 * Supplies fixed item contents for the labs list: a description text with a Spacing2.twentyFour
 * gap above it, an empty-state HelperMessage whose icon is the lab drawable wrapped in
 * ButtonBorder, and a trailing spacer. They read only resources and theme values, take no
 * parameters and hold no shared state, so callers decide which ones to emit and in what order.
 */
package com.norletix.go_app.features.settings.labs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import icon.ButtonBorder
import ui.helperMessage.HelperMessage
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * Every lambda takes a LazyItemScope receiver, so each can only be used as lazy-list item content.
 * lambda3 takes its height from the bottom system bar inset, so it is zero when that inset is
 * zero.
 */
internal object ComposableSingletonsLabsScreen {
    // Description shown at the top of the list
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Spacing2.twentyFour))
        Text(
            text = stringResource(R.string.fragment_settings_go_labs_desc),
            style = ThemeAccessor.typography.copy.copy(
                color = ThemeAccessor.colors.text.copy.ink
            )
        )
    }

    // Empty state shown when there are no lab features
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        val image = ButtonBorder(
            painterResource(R.drawable.ic_lab),
            stringResource(R.string.cd_beaker)
        )
        HelperMessage(
            stringResource(R.string.fragment_settings_go_labs_empty_state_title),
            stringResource(R.string.fragment_settings_go_labs_empty_state),
            icon = image
        )
    }

    // Bottom spacing for the system bars
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}
