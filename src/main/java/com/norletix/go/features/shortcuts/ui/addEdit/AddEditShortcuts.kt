/*
 * Renders the add/edit shortcut screen as stateless Compose UI driven entirely by a State value
 * and an onEvent callback. AddEditShortcuts wraps AddEditShortcutContent in a Scaffold with a top
 * bar and snackbar host. It shows the delete, action-selection and discard dialogs whenever their
 * flags in State are set. Every user choice goes back out as an Event, so any change to what is
 * shown happens in whoever owns onEvent and passes a new State. ShortcutSettingsContent turns a
 * map of setting fields into a column of clickable cards.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.norletix.go.common.ui.R
import com.norletix.go.common.ui.views.Message
import com.norletix.go.features.shortcuts.ui.DiscardDialog
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsContract.Event
import com.norletix.go.features.shortcuts.ui.addEdit.AddEditShortcutsContract.State
import ui.listItems.description.LabelDescriptionListItem
import app.ui.label.LabelListItem
import app.theme.ThemeSchemes.AppTheme
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeAccessor

@Composable
fun AddEditShortcuts(
    state: AddEditShortcutsContract.State,
    onEvent: (Event) -> Unit,
    onBack: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar already on screen
    // is not lost each time the state changes.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Handle snackbar messages
    LaunchedEffect(state.snackbarMessage) {
        // The effect restarts whenever snackbarMessage changes, and a null message shows nothing.
        // showSnackbar suspends until the snackbar closes, so the result handling below runs only
        // after that. If the key changes while a snackbar is visible, the coroutine is cancelled
        // and that snackbar goes away.
        state.snackbarMessage?.let { message ->
            val mMessage = Message(message.asString(context), withDismissAction = true)

            // The message text is resolved with the current context before showing, and the
            // visuals from Message are passed through field by field.
            when (
                snackbarHostState.showSnackbar(
                    mMessage.visuals.message,
                    mMessage.visuals.actionLabel,
                    mMessage.visuals.withDismissAction,
                    mMessage.visuals.duration,
                )
            ) {
                // Dismissed covers both the dismiss action and the timeout, and sends
                // DismissSnackbar so the owner can clear the message from state.
                SnackbarResult.Dismissed -> onEvent(Event.DismissSnackbar)
                // An action tap is handled by the message itself, and no event is sent here, so
                // the message stays in state.
                SnackbarResult.ActionPerformed -> mMessage.performAction()
            }
        }
    }

    // The dialogs below are composed inside the scaffold content. Each stays on screen only while
    // its flag in State is true, so closing one depends on the event handler clearing that flag.
    Scaffold(
        topBar = {
            AddEditShortcutTopBar(
                isEdit = state.isEdit,
                onBack = {
                    // Unsaved changes have to be confirmed before leaving
                    if (state.isSaveEnabled) {
                        onEvent(Event.ShowDiscardChangesDialog)
                    } else {
                        onBack.invoke()
                    }
                },
                onSave = { onEvent(Event.OnSave) },
                isSaveEnabled = state.isSaveEnabled,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data: SnackbarData -> Snackbar(data) }
        },
    ) { innerPadding: PaddingValues ->
        AddEditShortcutContent(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .fillMaxSize(),
            state = state,
            onEvent = onEvent,
        )
        if (state.showDeleteShortcutDialog) {
            DeleteShortcutAlert(
                onDismiss = { onEvent(Event.OnCancelDeleteShortcut) },
                onDelete = { onEvent(Event.OnDeleteShortcut) },
            )
        }
        // Only a selection callback is passed here. The route in updatedRoute is handed in as the
        // current selection among availableActions.
        if (state.showSelectActionDialog) {
            SelectActionAlert(
                list = state.availableActions,
                selected = state.updatedRoute,
                onSelect = { route -> onEvent(Event.OnSelectAction(route)) },
            )
        }
        if (state.showDiscardDialog) {
            DiscardDialog(
                onCancel = { onEvent(Event.OnCancelDiscardChanges) },
                onDiscard = { onEvent(Event.OnDiscardChanges) },
            )
        }
    }
}

/**
 * Builds the list in a fixed order. A progress row comes first, but only while loading. Then come
 * the preview title, the preview item, the settings title and the settings item. The delete item
 * is added only in edit mode, so a new shortcut can never reach the delete flow. The item helpers
 * are rebuilt from the current state on each recomposition.
 */
@Composable
fun AddEditShortcutContent(
    modifier: Modifier,
    state: State,
    onEvent: (Event) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        if (state.isLoading) {
            item { AddEditProgressItem() }
        }
        item { AddEditShortcutPreviewTitle() }
        item(content = AddEditShortcutItemContent(state, onEvent).lazyItem)
        item { AddEditShortcutSettingsTitle() }
        item(content = AddEditShortcutSettingsItem(state, onEvent).createLazyItem())
        if (state.isEdit) {
            item(content = AddEditShortcutDeleteItem(onEvent).lazyItem)
        }
    }
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddEditShortcutTopBar(
    isEdit: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    isSaveEnabled: Boolean,
) {
    // The bar uses the paper background instead of the default Material container color.
    val colors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = ThemeAccessor.colors.fills.background.default.paper,
        )

    TopAppBar(
        title = {
            val title =
                if (isEdit) {
                    stringResource(R.string.edit_shortcut_title)
                } else {
                    stringResource(R.string.new_shortcut_title)
                }
            Text(
                text = title,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                style = ThemeAccessor.typography.featureHeading.copy(fontSize = 22.sp, lineHeight = 28.sp),
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(
                onClick = onSave,
                enabled = isSaveEnabled,
            ) {
                // While enabled, the label uses the theme's pencil color. When disabled,
                // Color.Unspecified lets the text take its color from the style or from the
                // content color the disabled IconButton provides.
                Text(
                    text = stringResource(R.string.actions_save),
                    color = if (isSaveEnabled) ThemeAccessor.colors.text.copy.pencilOnPaper else Color.Unspecified,
                )
            }
        },
        colors = colors,
    )
}

/**
 * Each preview renders twice, light and dark. AppTheme follows isSystemInDarkTheme, which is true
 * under the night-mode preview. Default State gives add mode, so no delete item appears here.
 */
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AddShortcutPreview() {
    AppTheme(isSystemInDarkTheme()) {
        AddEditShortcutContent(
            modifier = Modifier.fillMaxSize(),
            state = State(),
            onEvent = {},
        )
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun EditShortcutPreview() {
    // isEdit = true makes the content add the delete item, unlike the add preview.
    AppTheme(isSystemInDarkTheme()) {
        AddEditShortcutContent(
            modifier = Modifier.fillMaxSize(),
            state = State(isEdit = true),
            onEvent = {},
        )
    }
}

@Composable
private fun DeleteShortcutAlert(
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
) {
    // Tapping outside the dialog and pressing Cancel both call onDismiss, so the owner cannot tell
    // the two apart.
    AlertDialog(
        title = { Text(stringResource(R.string.delete_alert_title)) },
        text = { Text(stringResource(R.string.delete_alert_body)) },
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDelete() }) {
                Text(stringResource(R.string.delete))
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(stringResource(R.string.cancel))
            }
        },
        containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
    )
}

/**
 * Draws one card per map entry, in the map's own iteration order. The card and the list item
 * inside it both report the same key to onClick, so a tap on either gives the same event.
 */
@Composable
internal fun ShortcutSettingsContent(
    map: Map<Fields, ShortcutsFieldsUi>,
    onClick: (Fields) -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = Spacing2.sixteen, end = Spacing2.sixteen),
        verticalArrangement = Arrangement.spacedBy(Spacing2.eight),
    ) {
        map.entries.forEach { setting ->
            Card(
                onClick = { onClick(setting.key) },
                colors =
                    CardDefaults.cardColors(
                        containerColor = ThemeAccessor.colors.fills.background.default.clipboard,
                    ),
                shape = RoundedCornerShape(CornerRadius.sixteen),
            ) {
                // A non-null description selects the two-line item, and a null one falls back to a
                // label-only item. In both cases required fields get " *" appended; for example,
                // title "Name" with isRequired true reads "Name *".
                setting.value.description?.let {
                    LabelDescriptionListItem(
                        label = setting.value.title.asString() + if (setting.value.isRequired) " *" else "",
                        description = setting.value.description?.asString() ?: "",
                        onClick = { onClick(setting.key) },
                        preview = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                                contentDescription = null,
                            )
                        },
                        style = ShortcutSettingsTextStyle,
                    )
                } ?: run {
                    // This branch keeps the trailing arrow icon but passes no text style, unlike
                    // the described branch.
                    LabelListItem(
                        label = setting.value.title.asString() + if (setting.value.isRequired) " *" else "",
                        onClick = { onClick(setting.key) },
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                                contentDescription = null,
                            )
                        },
                    )
                }
            }
        }
    }
}
