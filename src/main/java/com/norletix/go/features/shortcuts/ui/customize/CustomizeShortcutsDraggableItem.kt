/*
 * Draws one row of the shortcut customization list as a Card, raising and offsetting the row that
 * is being dragged and rounding corners by the row's position. The list, drag state and callbacks
 * are given once to the constructor, then the instance is invoked for each index inside a lazy
 * list item scope. The row body comes from ShortcutCardContent, applied to the card's content
 * scope.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import com.norletix.go.common.ui.compose.DragDropState
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import app.theme.CornerRadius
import app.theme.ThemeAccessor

/**
 * Renders one reorderable shortcut row; the row being dragged is drawn on top
 * and follows the current drag offset.
 */
class CustomizeShortcutsDraggableItem(
    private val items: List<ShortcutUiModel>,
    private val dragDropState: DragDropState,
    private val shortcutListState: MutableState<List<ShortcutUiModel>>,
    private val isEditMode: Boolean,
    private val navigateToEditShortcuts: (ShortcutUiModel) -> Unit,
    private val toggleShortcutSwitch: (ShortcutUiModel, Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be a valid position in items, or this lookup throws.
        val shortcut = items[index]
        // Only the row whose index equals draggingItemIndex gets the drag modifier; every other
        // row keeps a plain Modifier.
        val draggingModifier = if (index == dragDropState.draggingItemIndex) {
            // zIndex(1f) draws the dragged card above its neighbours, which keep the default of
            // zero, so it is not covered as it passes over them.
            Modifier
                .zIndex(1f)
                .graphicsLayer {
                    // The offset is set inside the graphicsLayer block, so it moves the drawing
                    // but not the layout slot; for example, a delta of -48 draws the card 48 px
                    // higher.
                    translationY = dragDropState.delta
                }
        } else {
            Modifier
        }
        // The first and last rows round only their outer corners.
        val shape = if (index == 0) {
            RoundedCornerShape(
                topStart = CornerRadius.sixteen,
                topEnd = CornerRadius.sixteen
            )
        } else if (index == shortcutListState.value.size - 1) {
            RoundedCornerShape(
                bottomEnd = CornerRadius.sixteen,
                bottomStart = CornerRadius.sixteen
            )
        } else {
            // Middle rows are square on all four corners (CornerRadius.zero).
            RoundedCornerShape(CornerRadius.zero)
        }

        Card(
            modifier = draggingModifier,
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = ThemeAccessor.colors.fills
                    .background
                    .default
                    .paper
            )
        ) {
            // ShortcutCardContent is built with the row's values and then invoked with the Card's
            // content scope passed as this.
            ShortcutCardContent(
                itemModifier = Modifier,
                isEditMode = isEditMode,
                shortcut = shortcut,
                navigateToEditShortcuts = navigateToEditShortcuts,
                toggleShortcutSwitch = toggleShortcutSwitch
            )(this)
        }
    }
}
