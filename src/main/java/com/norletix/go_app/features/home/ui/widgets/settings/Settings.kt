/*
 * Shows the home widgets as a list where each one can be switched on or off and dragged to a new
 * place, and sends the result back when "Done" is tapped. Switch states live in a remembered map
 * keyed by WidgetKey. The order lives in a remembered list that the reorderable list's onMove
 * callback replaces, and the lazy column reads both. On "Done" the order and the map are merged
 * into copies of each setting, then changeSheetState(false), UpdateWidgetSettings and
 * HideWidgetSettings run in that order. Widgets whose key is in WidgetKey.alwaysOn() are neither
 * shown nor sent back from here.
 */
package com.norletix.go_app.features.home.ui.widgets.settings

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.HapticFeedbackConstantsCompat
import androidx.core.view.ViewCompat
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.R
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.ui.widgets.WidgetKey
import icon.ButtonBorder
import app.ui.label.LabelSwitchListItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.theme.Spacing2
import app.theme.ThemeAccessor
import switches.LabelSwitchState

@Composable
fun WidgetSettings(
    widgets: List<WidgetSetting>,
    preferences: List<Preference<String>>,
    changeSheetState: (Boolean) -> Unit,
    onEvent: (HomeScreenContract.Event) -> Unit,
) {
    // The host view is captured once so the drag and move callbacks can trigger haptic feedback on
    // it.
    val view = LocalView.current
    // The map is filled once from the first widgets list, because remember has no keys. A later
    // change to the widgets parameter does not reset it while this composable stays on screen.
    val checkedStates = remember {
        mutableStateMapOf<WidgetKey, Boolean>().apply {
            widgets.forEach { widget ->
                this[widget.key] = widget.enabled
            }
        }
    }

    // Always-on widgets are left out, and the rest start in ascending sortIndex order; sortIndex
    // values 7, 5, 6 are shown as 5, 6, 7.
    val order = remember {
        mutableStateOf(
            widgets.filterNot { it.key in WidgetKey.alwaysOn() }.sortedBy { it.sortIndex },
        )
    }
    // This one list state must go to both the reorderable state and the column, so that drag
    // positions match the items being scrolled.
    val listState = rememberLazyListState()

    val state =
        rememberReorderableLazyListState(lazyListState = listState, onMove = { from, to ->
            order.value = order.value.toMutableList().apply {
                // The column holds only these items, so from and to are direct positions in order.
                // Moving from 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it to
                // give [B, C, A]. Assigning a new list makes the state change and the column
                // recompose.
                add(to.index, removeAt(from.index))
            }
            ViewCompat.performHapticFeedback(
                view,
                HapticFeedbackConstantsCompat.SEGMENT_FREQUENT_TICK,
            )
        })

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // header
        Row(
            modifier = Modifier.padding(Spacing2.sixteen).clip(RoundedCornerShape(8.dp)).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Customize Home",
                style = ThemeAccessor.typography.heading,
                color = ThemeAccessor.colors.text.copy.ink,
            )
            Text(
                text = "Done",
                modifier = Modifier.clickable {
                    // Each setting gets its current switch value and its position plus 5 as
                    // sortIndex, so the third row (index 2) gets 7. Every key in order came from
                    // widgets, so the map lookup finds it and false is only a fallback.
                    val orderedWithIndices = order.value.map { setting ->
                        setting.copy(
                            enabled = checkedStates[setting.key] ?: false,
                            sortIndex = order.value.indexOf(setting) + 5,
                        )
                    }

                    // The sheet is closed first, then the new settings are sent, then the hide
                    // event.
                    changeSheetState(false)
                    onEvent(
                        HomeScreenContract.Event.UpdateWidgetSettings(
                            orderedWithIndices,
                        ),
                    )
                    onEvent(HomeScreenContract.Event.HideWidgetSettings)
                },
                style = ThemeAccessor.typography.metaMedium,
                color = ThemeAccessor.colors.text.button.link.primary,
            )
        }

        // The clip rounds the corners of the whole list, not of each row.
        Box(
            modifier = Modifier.padding(horizontal = Spacing2.sixteen).clip(RoundedCornerShape(Spacing2.eight)),
            contentAlignment = Alignment.TopStart,
        ) {
            Material3LazyColumnCsWrapper(
                state = listState,
            ) {
                // Rows are keyed by the key's name, and ReorderableItem uses the same name, so a
                // row keeps its identity and state while it moves.
                items(order.value, key = { it.key.name }) { widget ->
                    ReorderableItem(
                        state = state,
                        key = widget.key.name,
                    ) { isDragging ->
                        val elevation = animateDpAsState(if (isDragging) 4.dp else 0.dp)

                        // The shadow animates from 0 to 4 dp while the row is dragged and falls
                        // back when it is dropped.
                        Surface(shadowElevation = elevation.value) {
                            // The switch writes only to checkedStates, so nothing is sent until
                            // "Done". Dragging starts from draggableHandle, with haptic feedback
                            // at the start and end of a drag and a tick on each move.
                            LabelSwitchListItem(
                                label = widget.key.title.asString(preferences),
                                switch = LabelSwitchState(
                                    checked = checkedStates[widget.key] ?: widget.enabled,
                                    onCheckedChange = { checked -> checkedStates[widget.key] = checked },
                                ),
                                border = ButtonBorder(
                                    painter = painterResource(R.drawable.ic_drag_handle),
                                    contentDescription = "Drag handle",
                                ),
                                modifier = Modifier
                                    .draggableHandle(
                                        onDragStarted = {
                                            ViewCompat.performHapticFeedback(
                                                view,
                                                HapticFeedbackConstantsCompat.GESTURE_START,
                                            )
                                        },
                                        onDragStopped = {
                                            ViewCompat.performHapticFeedback(
                                                view,
                                                HapticFeedbackConstantsCompat.GESTURE_END,
                                            )
                                        },
                                    )
                                    .background(
                                        color = ThemeAccessor.colors.fills.background.default.paper,
                                    ),
                            )
                        }
                    }
                }
            }
        }

        // An empty spacer padded on all sides leaves twice Spacing2.sixteen of blank height below
        // the list.
        Spacer(modifier = Modifier.padding(Spacing2.sixteen))
    }
}
