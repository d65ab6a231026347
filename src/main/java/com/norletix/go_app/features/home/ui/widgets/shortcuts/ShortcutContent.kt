/*
 * Shows the home screen's shortcuts as a grid of tiles and owns one dialog that tiles can open.
 * Tapping an ordinary tile sends a click event through onEvent, and tapping the "add_shortcut"
 * tile opens the dialog. A long press on a tile with an id stores that tile as the dialog's
 * payload and opens it. The dialog reports its results as delete or add events, and each of its
 * three callbacks closes it and clears the stored payload.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.home.ui.states.HomeShortcut
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ShortcutButton
import com.fullstory.compose.fsUnmask

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShortcutContent(
    shortcuts: List<HomeShortcut>,
    onEvent: (ShortcutsContract.Event) -> Unit,
) {
    // These values live only as long as this composition; remember, unlike rememberSaveable, does
    // not keep them when the activity is recreated, so an open dialog would close.
    var showShortcutDialog by remember { mutableStateOf(false) }
    var currentShortcutPayload: HomeShortcut? by remember { mutableStateOf(null) }

    // The dialog is in the composition only while the flag is true, so closing it also drops its
    // own internal state.
    if (showShortcutDialog) {
        ShortcutDialog(
            currentShortcutPayload,
            onDismissRequest = {
                showShortcutDialog = false
                currentShortcutPayload = null
            },
            onDelete = {
                onEvent(ShortcutsContract.Event.DeleteShortcut(it))
                showShortcutDialog = false
                currentShortcutPayload = null
            },
            onConfirmation = {
                onEvent(ShortcutsContract.Event.AddShortcut(it))
                showShortcutDialog = false
                currentShortcutPayload = null
            },
        )
    }

    // Together with fillMaxWidth(0.5f) on each tile, this gives two half-width tiles per row; five
    // shortcuts become rows of 2, 2 and 1.
    FlowRow(
        modifier = Modifier.fsUnmask().padding(8.dp),
        maxItemsInEachRow = 2,
    ) {
        shortcuts.forEach { it ->
            ShortcutButton(
                modifier = Modifier.fillMaxWidth(0.5f).padding(4.dp),
                addStyle = it.key == "add_shortcut",
                title = it.title.asString(it.preferences),
                iconResourceId = it.iconResourceId,
                iconColor = NorletixTheme.color.green.green700,
                onClick = {
                    when {
                        // The "add" tile opens the dialog instead of firing a click event
                        it.key == "add_shortcut" -> {
                            // The payload is not set here, so the dialog gets whatever
                            // currentShortcutPayload holds, which is null unless a long press set
                            // it and no dismiss, delete or confirmation has cleared it.
                            showShortcutDialog = true
                        }
                        else -> onEvent(ShortcutsContract.Event.ClickedShortcut(it))
                    }
                },
                onLongClick = {
                    when {
                        // Tiles whose id is null ignore a long press, so the dialog gets a payload
                        // only from tiles that have an id.
                        it.id != null -> {
                            currentShortcutPayload = it
                            showShortcutDialog = true
                        }
                    }
                },
            )
        }
    }
}
