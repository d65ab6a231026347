/*
 * Renders the preview header of the add/edit shortcut screen: a bordered card holding a 16:9
 * banner image. When the State passed in at construction has an updatedRoute, that route is drawn
 * on top as a Shortcut tile. Tapping the tile sends ShowSelectActionDialog, so the preview also
 * lets the user pick the action.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go.features.shortcuts.ui.R
import com.norletix.go.features.shortcuts.ui.getIcon
import com.norletix.go.features.shortcuts.ui.getSecondaryText
import com.norletix.go.features.shortcuts.ui.getTitle
import app.shortcut.Shortcut
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.SpacingTokens
import app.theme.ThemeAccessor

/**
 * The state reference is fixed for this instance's life, so a changed route only shows when the
 * item is built again with a new State.
 */
internal class AddEditShortcutItemContent(
    private val state: AddEditShortcutsContract.State,
    private val onEvent: (AddEditShortcutsContract.Event) -> Unit
) {
    val lazyItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(start = Spacing2.sixteen, end = Spacing2.sixteen),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(CornerRadius.sixteen),
                border = BorderStroke(0.5.dp, ThemeAccessor.colors.stroke.default)
            ) {
                // Copied into a local val so the let below can smart-cast it; the block uses route
                // rather than it, which compiles only because route is local.
                val route = state.updatedRoute
                // Width fills the card and aspectRatio derives the height. For example, a
                // 320dp-wide card gives a box 180dp tall (320 × 9 / 16).
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(ThemeAccessor.colors.fills.background.default.paper),
                    contentAlignment = Alignment.Center,
                ) {
                    // Drawn first, so the Box stacks it beneath the shortcut tile. A null
                    // contentDescription makes accessibility services skip this decorative banner.
                    Image(
                        painter = painterResource(R.drawable.edit_shortcut_banner),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    // With no route set, only the banner shows and there is nothing to tap.
                    route?.let {
                        // getSecondaryText may return null; the safe call then passes null instead
                        // of a string. The elevation lifts the tile visibly above the banner.
                        Shortcut(
                            iconRes = route.getIcon(),
                            text = route.getTitle().asString(),
                            secondaryText = route.getSecondaryText()?.asString(),
                            elevation = CardDefaults.cardElevation(SpacingTokens.spacing6),
                            onClick = { onEvent(AddEditShortcutsContract.Event.ShowSelectActionDialog) }
                        )
                    }
                }
            }
        }
    }
}
