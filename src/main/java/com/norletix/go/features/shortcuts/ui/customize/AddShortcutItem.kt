/*
 * Draws the tappable card that offers to add a shortcut. Both the card and the list row inside it
 * call the same navigation callback. The lazy item scope is taken as a parameter when the card is
 * drawn.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.compose.wrappers.materialCard
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeAccessor
import app.ui.label.LabelListItem
import icon.ButtonBorder
import com.norletix.go.common.ui.R
import icons.IconResources

/**
 * The one stored callback serves both click targets, so a tap anywhere on the card goes to the
 * same place.
 */
class AddShortcutItem(private val navigateToAddShortcuts: () -> Unit) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The top padding sets the card apart from the item above it. The fill colour and the
        // sixteen corner radius come from the theme.
        materialCard(
            onClick = navigateToAddShortcuts,
            modifier = Modifier.padding(top = Spacing2.sixteen),
            colors = CardDefaults.cardColors(containerColor = ThemeAccessor.colors.fills.background.default.clipboard),
            shape = RoundedCornerShape(CornerRadius.sixteen)
        ) {
            LabelListItem(
                label = stringResource(id = R.string.add_shortcut),
                buttonBorder = ButtonBorder(
                    painter = painterResource(id = IconResources.add),
                    contentDescription = stringResource(id = R.string.cd_add_icon),
                    tint = AddShortcutIconStyle.tint()
                ),
                labelStyle = AddShortcutLabelStyle,
                onClick = navigateToAddShortcuts
            )
        }
    }
}
