/*
 * Renders the body of the comments bottom sheet and picks one of three layouts from the screen
 * state. While loading it shows a 1dp placeholder. When neither a contact overview nor a comment
 * menu is set, it shows the comment composer. Otherwise it shows a panel holding either the
 * contact overview or the edit, delete and cancel menu. The editor value, fill flag, input
 * visibility, delete dialog flag and sheet padding are MutableState objects held by the caller,
 * and this function reads and writes them directly. User actions leave as CommentsScreenContract
 * events through onEvent, except editor focus changes, which go to debounceFocusEvent.
 */
package com.norletix.go_app.features.comments

import app.theme.ThemeColors
import app.theme.Spacing2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewContent
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.BottomSheetMenuItem
import com.norletix.go_app.views.compose.DragHandle
import com.norletix.go_app.views.compose.richtext.RichTextEditorAction
import com.norletix.go_app.views.compose.richtext.RichTextEditor
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue
import com.norletix.go_app.views.compose.richtext.ToolbarState

/**
 * maximumBoxHeight and modalBottomSheetPadding are only used to size the contact overview panel,
 * while borderColor only reaches the composer's border modifier.
 */
@Composable
internal fun ColumnScope.CommentsScreenSheetContent(
    state: CommentsScreenContract.State,
    maximumBoxHeight: Dp,
    modalBottomSheetPadding: MutableState<Dp>,
    onEvent: (CommentsScreenContract.Event) -> Unit,
    richContentEditorValue: MutableState<RichTextEditorValue>,
    showDeleteDialog: MutableState<Boolean>,
    borderColor: Color,
    innerPadding: PaddingValues,
    debounceFocusEvent: (hasFocus: Boolean) -> Unit,
    fillHeightEditor: MutableState<Boolean>,
    readyToShowInput: MutableState<Boolean>,
    uiLibraryColor: ThemeColors,
) {
    // Branch order decides what shows. Loading wins over everything, so a loading state with an
    // open menu still shows only the placeholder. The composer needs both contactOverviewState and
    // commentMenu to be null, and every other combination falls through to the else branch.
    when {
        state.isLoading -> {
            // A 1dp spacer is emitted instead of nothing. Both boxes below also keep a 1dp minimum
            // height through defaultMinSize.
            Spacer(Modifier.size(1.dp))
        }
        state.contactOverviewState == null && state.commentMenu == null -> {
            // Main bottom sheet content logic
            val isInDarkTheme = isSystemInDarkTheme()
            // Dark theme uses a fixed color literal instead of a theme token, and light theme uses
            // the theme's paper color.
            val backgroundColor = if (isInDarkTheme) {
                Color(0xFF121211)
            } else {
                NorletixTheme.color.paper
            }
            // The two-corner RoundedCornerShape leaves the bottom corners square, so only the top
            // corners round by 24. The border modifier is applied through composed so it is built
            // at each place this is composed.
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = 1.dp)
                    .background(backgroundColor, RoundedCornerShape(Spacing2.twentyFour, Spacing2.twentyFour))
                    .composed { borderGradient(borderColor) },
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.size(Spacing2.eight))
                    // Any drag of zero or more sets the fill flag to false. For example, a drag of
                    // -12f sets fill to true and marks the editor to expand, while a drag of 5f
                    // sets fill to false and leaves the editor value as it was.
                    DragHandle(onDrag = {
                        // A negative (upward) drag fills the editor height
                        fillHeightEditor.value = it < 0F
                        // Filling the height also opens the editor expanded. Collapsing leaves it
                        // as it was.
                        if (fillHeightEditor.value) {
                            // copy changes only expandOnLoad and keeps the text and toolbar state.
                            // Writing a new value into the shared state recomposes the editor with
                            // it.
                            richContentEditorValue.value =
                                richContentEditorValue.value.copy(expandOnLoad = true)
                        }
                    })
                    // The paging flow is collected on every composition. If mentionableContacts is
                    // null or has no items yet, the count is 0 and the mention list is skipped.
                    val lazyMentionItems = state.mentionableContacts?.collectAsLazyPagingItems()
                    if ((lazyMentionItems?.itemCount ?: 0) > 0) {
                        // The list is limited to 200dp high and has a half-dp border. Each row
                        // gets the whole paging items object plus its index.
                        Material3LazyColumnCsWrapper(
                            modifier = Modifier
                                .padding(all = 16.dp)
                                .clip(RoundedCornerShape(size = 16.dp))
                                .border(
                                    1.dp / 2,
                                    NorletixTheme.color.gray.gray100,
                                    RoundedCornerShape(size = 16.dp),
                                )
                                .fillMaxWidth()
                                .heightIn(min = 0.dp, max = 200.dp),
                            content = {
                                items(count = lazyMentionItems?.itemCount ?: 0) { index ->
                                    CommentsMentionItem(lazyMentionItems, onEvent, index)
                                }
                            },
                        )
                    }
                    // The 24dp gap is always there, even when the mention list is hidden.
                    Spacer(Modifier.size(Spacing2.twentyFour))
                    // The editor is composed only after the caller sets readyToShowInput. Until
                    // then the sheet shows just the handle, the gap and possibly the mention list.
                    if (readyToShowInput.value) {
                        // When mentions are listed, the editor is held to 180dp so both fit. For
                        // example, 3 mention items give a list of up to 200dp plus a 180dp editor,
                        // while 0 items leave heightLimit null.
                        RichTextEditor(
                            fill = fillHeightEditor.value,
                            heightLimit = if ((lazyMentionItems?.itemCount ?: 0) > 0) 180.dp else null,
                            maximumBoxHeight = maximumBoxHeight,
                            value = richContentEditorValue.value,
                            innerPadding = innerPadding,
                            onEvent = { event ->
                                when (event.action) {
                                    is RichTextEditorAction.Save -> {
                                        // Save sends the editor's current value, not the value
                                        // held in richContentEditorValue.
                                        onEvent(CommentsScreenContract.Event.SaveComment(event.value))
                                    }

                                    is RichTextEditorAction.EditorFocused -> {
                                        // Focus changes skip onEvent and pass only the active flag
                                        // to the caller's callback.
                                        debounceFocusEvent((event.action as RichTextEditorAction.EditorFocused).active)
                                    }

                                    is RichTextEditorAction.MentionChanged -> {
                                        // The mention being typed is forwarded so the state can
                                        // update mentionableContacts, which feeds the list above.
                                        onEvent(
                                            CommentsScreenContract.Event.MentionChanged(
                                                (event.action as RichTextEditorAction.MentionChanged).mention,
                                            ),
                                        )
                                    }

                                    else -> onEvent(CommentsScreenContract.Event.RichContentStateChanged(event.value))
                                }
                            },
                        )
                    }
                    // The error row does not depend on readyToShowInput, so it can show even while
                    // the editor is hidden.
                    if (state.errorSaving) {
                        Row(
                            modifier = Modifier.padding(4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The content description is read through the Context, while the text
                            // below uses stringResource. Both are resolved during composition.
                            Icon(
                                painter = painterResource(R.drawable.input_error),
                                contentDescription = LocalContext.current.getString(R.string.cd_error_icon),
                                tint = uiLibraryColor.roles.error,
                            )
                            Text(
                                text = stringResource(R.string.comments_error_saving),
                                modifier = Modifier.padding(start = 4.dp),
                                color = uiLibraryColor.roles.error,
                                style = NorletixTheme.typography.caption,
                            )
                        }
                    }
                }
            }
        }
        else -> {
            // The panel gets a fixed height only for the contact overview, equal to
            // maximumBoxHeight minus the current sheet padding, for example 700dp minus 48dp gives
            // 652dp. With a menu the modifier stays empty, so the panel wraps its items.
            var boxModifier: Modifier = Modifier
            if (state.contactOverviewState != null) {
                boxModifier = boxModifier.height(maximumBoxHeight - modalBottomSheetPadding.value)
            }
            Box(
                modifier = boxModifier.defaultMinSize(minHeight = 1.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The same boxModifier is reused here so the column takes the box's fixed height
                // and the overview's weight has a bounded height to share.
                Column(
                    modifier = boxModifier.background(NorletixTheme.color.paper),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This handle has no onDrag, so dragging here does not change the editor's
                    // fill flag.
                    DragHandle()
                    Spacer(Modifier.size(8.dp))
                    if (state.contactOverviewState != null) {
                        // weight(1f) with fillMaxHeight gives the overview the height left after
                        // the handle and the 8dp spacer. Its onLoaded and onEvent callbacks do
                        // nothing, so only navigation and view-all clicks reach onEvent.
                        ContactOverviewContent(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            onLoaded = {},
                            onEvent = {},
                            state = state.contactOverviewState,
                            onNavigationEvent = { onEvent(CommentsScreenContract.Event.ContactsOverviewEvent(it)) },
                            onViewAllDetailsClicked = {
                                if (state.contactOverviewState is ContactOverviewState.Success) {
                                    // The view-all click sends ShowAllDetails only when the state
                                    // is Success and it holds a contact. Otherwise the click does
                                    // nothing.
                                    state.contactOverviewState.data.contact?.let {
                                        onEvent(
                                            CommentsScreenContract.Event.ContactsOverviewEvent(
                                                ContactNavEvent.ShowAllDetails(it),
                                            ),
                                        )
                                    }
                                }
                            },
                        )
                    } else {
                        // The edit click builds a new editor value with a fresh ToolbarState, so
                        // an earlier expandOnLoad setting is not carried over.
                        state.commentMenu?.let { menuState ->
                            if (menuState.showEditMenuItem) {
                                // Edit loads the comment's HTML and plain text into the shared
                                // editor. The event then carries that same new value.
                                BottomSheetMenuItem(
                                    R.drawable.ic_edit,
                                    text = stringResource(R.string.edit_plain_text),
                                    onClick = {
                                        richContentEditorValue.value =
                                            RichTextEditorValue(
                                                htmlContent = menuState.comment.htmlContent,
                                                plainText = menuState.comment.comment,
                                                toolbarState = ToolbarState(),
                                            )
                                        onEvent(
                                            CommentsScreenContract.Event.MenuEditClicked(
                                                richContentEditorValue.value,
                                            ),
                                        )
                                    },
                                )
                            }
                            // Delete only raises the caller's dialog flag and sends no event, so
                            // the deletion itself happens wherever that dialog is handled.
                            if (menuState.showDeleteMenuItem) {
                                BottomSheetMenuItem(
                                    R.drawable.ic_delete,
                                    text = stringResource(R.string.delete_plain_text),
                                    onClick = { showDeleteDialog.value = true },
                                )
                            }
                            // Cancel is always shown. It sends the current editor value unchanged,
                            // so a draft survives when the menu is closed.
                            BottomSheetMenuItem(
                                R.drawable.ic_line_cancel,
                                text = stringResource(R.string.cancel_plain_text),
                                onClick = {
                                    onEvent(
                                        CommentsScreenContract.Event.MenuDismissed(
                                            richContentEditorValue.value,
                                        ),
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
