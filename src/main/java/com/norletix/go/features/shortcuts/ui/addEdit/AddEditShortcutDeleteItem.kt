/*
 * Builds the card-shaped "remove shortcut" row for the add/edit shortcut list. A tap does not
 * delete anything itself: it sends ShowDeleteShortcutAlert through onEvent, so whoever handles
 * events decides whether to ask for confirmation and remove the shortcut.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.shortcuts.ui.R
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeAccessor
import app.compose.wrappers.materialCard as MaterialCard

/**
 * Holds only the event callback and no state, so the row looks the same on every recomposition.
 */
internal class AddEditShortcutDeleteItem(
    private val onEvent: (AddEditShortcutsContract.Event) -> Unit
) {
    /**
     * Kept as a property, so one lambda is made per instance and reused. The outer padding covers
     * start, top and end but not the bottom.
     */
    val lazyItem: @Composable LazyItemScope.() -> Unit = {
        MaterialCard(
            onClick = { onEvent(AddEditShortcutsContract.Event.ShowDeleteShortcutAlert) },
            modifier = Modifier.padding(start = Spacing2.sixteen, top = Spacing2.sixteen, end = Spacing2.sixteen),
            shape = RoundedCornerShape(CornerRadius.sixteen),
            colors = CardDefaults.cardColors(
                containerColor = ThemeAccessor.colors.fills.background.default.clipboard
            )
        ) {
            // Padding comes before fillMaxWidth, so the text keeps a 16 inset on every side while
            // still spanning the card's width.
            Text(
                text = stringResource(R.string.remove_shortcut),
                modifier = Modifier.padding(Spacing2.sixteen).fillMaxWidth(),
            )
        }
    }
}
