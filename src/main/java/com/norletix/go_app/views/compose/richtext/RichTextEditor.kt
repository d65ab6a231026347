/*
 * Renders a rich-text editor as a lazy column: an input item first, then a formatting toolbar when
 * expanded or an expand button when collapsed, with a link dialog shown on request. Toolbar
 * presses go to an RTEViewInteractor kept in remembered state. A local copy of the editor value
 * records which styles are toggled, and each change is reported upward through onEvent. Sending
 * reads the HTML from the interactor and emits Save, then collapses and clears the editor once
 * focus is released. The file also holds a Color-to-hex helper and a top-level focus flag.
 */
package com.norletix.go_app.views.compose.richtext

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Bold
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Italic
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Link
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Mention
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.OrderedList
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Send
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Strikethrough
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.Underline
import com.norletix.go_app.views.compose.richtext.ToolbarEvent.UnorderedList
import com.alvivio.richtexteditor.RTEViewInteractor

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun RichTextEditor(
    modifier: Modifier = Modifier,
    fill: Boolean = false,
    heightLimit: Dp? = null,
    maximumBoxHeight: Dp,
    value: RichTextEditorValue,
    innerPadding: PaddingValues,
    onEvent: (RichTextEditorEvent) -> Unit
) {
    // Starts expanded if the incoming toolbar already has an active style or the value asks to
    // expand on load; because it is remembered, later changes to value do not reset it.
    val expanded = remember { mutableStateOf(value.toolbarState.isActive() || value.expandOnLoad) }
    val linkText = remember { mutableStateOf("") }
    val linkUrl = remember { mutableStateOf("") }
    val showLinkDialog = remember { mutableStateOf(false) }
    val editingLinkDialog = remember { mutableStateOf(false) }
    val mentionInProgress = remember { mutableStateOf(false) }
    // Seeded once from value; later values passed in are not copied here, so toolbar toggles and
    // Save work on this local copy.
    val localValue = remember { mutableStateOf(value) }

    // Called directly in the composable body, so it runs on every recomposition and reports the
    // current expanded flag with the local value.
    onEvent(RichTextEditorEvent(RichTextEditorAction.EditorFocused(expanded.value), localValue.value))

    // Passed to RichTextEditorInputItem; while it is null, every interactor call in this file is a
    // no-op.
    val interactor = remember { mutableStateOf<RTEViewInteractor?>(null) }

    // Caps the editor's height at maximumBoxHeight and keeps it at least 1.dp tall.
    BoxWithConstraints(modifier = Modifier.heightIn(max = maximumBoxHeight, min = 1.dp)) {
        if (showLinkDialog.value) {
            // The dialog shows the shared linkText and linkUrl; both dismiss and submit close it
            // and clear the editing flag, and submit passes the link before the text to
            // createLink.
            LinkDialog(
                linkText.value,
                linkUrl.value,
                editingLinkDialog.value,
                onDismiss = {
                    showLinkDialog.value = false
                    editingLinkDialog.value = false
                },
                onSubmit = { text, link ->
                    interactor.value?.createLink(link, text)
                    showLinkDialog.value = false
                    editingLinkDialog.value = false
                }
            )
        }
        val interactionSource = remember { MutableInteractionSource() }
        // Also handed to the input item, so its layout can account for the toolbar's current
        // height.
        val toolbarHeight = if (expanded.value) 60.dp else 28.dp
        val firstVisibleItemIndex = remember { mutableStateOf(0) }
        val modifierWithIMEPadding = modifier.imePadding()
        Material3LazyColumnCsWrapper(
            modifier = modifierWithIMEPadding,
            contentPadding = innerPadding
        ) {
            // The input item always comes first and gets the shared state holders, so it can
            // change expansion, the local value, mention and link state.
            item {
                RichTextEditorInputItem(
                    interactionSource,
                    interactor,
                    expanded,
                    heightLimit,
                    fill,
                    maximumBoxHeight,
                    toolbarHeight,
                    onEvent,
                    value,
                    firstVisibleItemIndex,
                    localValue,
                    mentionInProgress,
                    linkText,
                    linkUrl,
                    editingLinkDialog
                )
            }
            if (expanded.value) {
                item {
                    // Recreate the toolbar whenever its state changes
                    key(localValue.value.toolbarState) {
                        RichTextEditorToolbar(
                            modifier = Modifier.requiredHeight(toolbarHeight),
                            state = localValue.value.toolbarState,
                            onEvent = {
                                localValue.value = localValue.value.copy(
                                    toolbarState = when (it) {
                                        is Bold -> {
                                            interactor.value?.setBold()
                                            // Each style case calls the interactor and then flips
                                            // the matching flag, for example bold false becomes
                                            // true after setBold; the flag flips even if the
                                            // interactor is still null.
                                            localValue.value.toolbarState.copy(bold = !localValue.value.toolbarState.bold)
                                        }

                                        is Italic -> {
                                            interactor.value?.setItalic()
                                            localValue.value.toolbarState.copy(italic = !localValue.value.toolbarState.italic)
                                        }

                                        is Underline -> {
                                            interactor.value?.setUnderline()
                                            localValue.value.toolbarState.copy(underline = !localValue.value.toolbarState.underline)
                                        }

                                        is Strikethrough -> {
                                            interactor.value?.setStrikethrough()
                                            localValue.value.toolbarState.copy(strikethrough = !localValue.value.toolbarState.strikethrough)
                                        }

                                        is UnorderedList -> {
                                            interactor.value?.setUnorderedList()
                                            localValue.value.toolbarState.copy(unorderedList = !localValue.value.toolbarState.unorderedList)
                                        }

                                        is OrderedList -> {
                                            interactor.value?.setOrderedList()
                                            localValue.value.toolbarState.copy(orderListed = !localValue.value.toolbarState.orderListed)
                                        }

                                        is Link -> {
                                            // Only opens the dialog; the toolbar state stays as it
                                            // was.
                                            showLinkDialog.value = true
                                            localValue.value.toolbarState
                                        }

                                        is Mention -> {
                                            // MentionButtonClicked is emitted with the current
                                            // local value before the mention starts; the toolbar
                                            // state is unchanged.
                                            onEvent(RichTextEditorEvent(RichTextEditorAction.MentionButtonClicked, localValue.value))
                                            interactor.value?.startMention()
                                            localValue.value.toolbarState
                                        }

                                        is Send -> {
                                            // Save is emitted inside getHtml's callback, with
                                            // htmlContent replaced by the returned HTML.
                                            interactor.value?.getHtml { html ->
                                                interactor.value?.setFocus(false) {
                                                    // Collapsing and clearing the content wait for setFocus's
                                                    // callback, which can run after Save has been
                                                    // emitted.
                                                    expanded.value = false
                                                    interactor.value?.setHtml("")
                                                }
                                                onEvent(
                                                    RichTextEditorEvent(
                                                        RichTextEditorAction.Save,
                                                        localValue.value.copy(htmlContent = html, plainText = localValue.value.plainText)
                                                    )
                                                )
                                            }
                                            // The toolbar state is reset to defaults as soon as
                                            // this branch returns, whenever getHtml's callback
                                            // runs.
                                            ToolbarState()
                                        }
                                    }
                                )

                                if (it !is Mention && !mentionInProgress.value) {
                                    // Skipped for Mention presses and while a mention is in
                                    // progress; it runs after localValue is assigned, so it
                                    // carries the updated toolbar state.
                                    onEvent(RichTextEditorEvent(RichTextEditorAction.ToolbarChanged, localValue.value))
                                }
                            }
                        )
                    }
                }
            } else {
                item {
                    // Shown only while collapsed, in place of the toolbar.
                    ExpandButton()
                }
            }
        }
    }
}

/**
 * Scales each 0..1 channel to 0..255 and truncates, ignoring alpha; for example, Color(1f, 0.5f,
 * 0f) gives 255, 127 and 0, so the result is "#FF7F00".
 */
fun Color.toHex(): String {
    val red = (red * 255).toInt()
    val green = (green * 255).toInt()
    val blue = (blue * 255).toInt()
    return String.format("#%02X%02X%02X", red, green, blue)
}

/**
 * A top-level var, so a single value is shared by every editor instance in the process.
 */
var isFocused: Boolean = false
