/*
 * Hosts the editor's web view in a Compose list and copies its events into state shared with the
 * rest of the editor. The view factory is remembered, so the starting HTML in value is read only
 * on the first composition; after that, content reaches the caller only through events. Text
 * events are merged into localValue and then forwarded as TextChanged. Formatting events change
 * only the toolbar flags in localValue. The interactor is published for other controls, and a
 * chosen mention is inserted through it.
 */
package com.norletix.go_app.views.compose.richtext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alvivio.richtexteditor.RTEConstants
import com.alvivio.richtexteditor.RTEEvent
import com.alvivio.richtexteditor.RTEViewInteractor
import com.alvivio.richtexteditor.RichTextEditorViewFactory

/**
 * The editor's web view as one lazy-list item. Editor events update the shared states of
 * [RichTextEditor] and are passed on to [onEvent].
 */
@Composable
fun RichTextEditorInputItem(
    interactionSource: MutableInteractionSource,
    interactor: MutableState<RTEViewInteractor?>,
    expanded: MutableState<Boolean>,
    heightLimit: Dp?,
    fill: Boolean,
    maximumBoxHeight: Dp,
    toolbarHeight: Dp,
    onEvent: (RichTextEditorEvent) -> Unit,
    value: RichTextEditorValue,
    firstVisibleItemIndex: MutableState<Int>,
    localValue: MutableState<RichTextEditorValue>,
    mentionInProgress: MutableState<Boolean>,
    linkText: MutableState<String>,
    linkUrl: MutableState<String>,
    editingLinkDialog: MutableState<Boolean>
) {
    // Read here, outside remember, because remember's block may not make composable calls.
    val context = LocalContext.current
    // With no keys, the view and its callback are built once for this item, so later htmlContent
    // changes do not rebuild the view.
    val factory = remember {
        // A null htmlContent starts the editor empty.
        RichTextEditorViewFactory(context, value.htmlContent ?: "", null) { event ->
            when (event) {
                is RTEEvent.HTMLChanged -> {
                    // Copies from the current localValue, not value, so a plain-text change that
                    // came just before is kept in the value onEvent receives.
                    localValue.value = localValue.value.copy(htmlContent = event.html)
                    onEvent(RichTextEditorEvent(RichTextEditorAction.TextChanged, localValue.value))
                }
                is RTEEvent.PlainTextChanged -> {
                    localValue.value = localValue.value.copy(plainText = event.text)
                    onEvent(RichTextEditorEvent(RichTextEditorAction.TextChanged, localValue.value))
                }
                is RTEEvent.HeightChanged ->
                    onEvent(RichTextEditorEvent(RichTextEditorAction.HeightChanged(event.height), localValue.value))
                is RTEEvent.FocusChanged -> {
                    isFocused = event.focused
                    // Gaining focus expands the editor; losing focus leaves expanded as it is.
                    if (event.focused) expanded.value = true
                }
                is RTEEvent.MentionTextChanged -> {
                    // A non-empty query such as "an" marks a mention as in progress; an empty one
                    // ends it.
                    mentionInProgress.value = event.text.isNotEmpty()
                    onEvent(RichTextEditorEvent(RichTextEditorAction.MentionChanged(event.text), localValue.value))
                }
                is RTEEvent.LinkSelected -> {
                    linkText.value = event.title
                    linkUrl.value = event.url
                    // Opens the link dialog filled with the selected link's title and URL.
                    editingLinkDialog.value = true
                }
                is RTEEvent.DecorationsChanged -> {
                    // All six flags are rebuilt from this set on each event, so a style absent
                    // from it turns its flag off; onEvent is not called.
                    val types = event.types
                    localValue.value = localValue.value.copy(
                        toolbarState = localValue.value.toolbarState.copy(
                            bold = RTEConstants.Type.BOLD in types,
                            italic = RTEConstants.Type.ITALIC in types,
                            underline = RTEConstants.Type.UNDERLINE in types,
                            strikethrough = RTEConstants.Type.STRIKETHROUGH in types,
                            unorderedList = RTEConstants.Type.UNORDEREDLIST in types,
                            orderListed = RTEConstants.Type.ORDEREDLIST in types
                        )
                    )
                }
                else -> Unit
            }
        }
    }
    // Set on every composition, but it stays the same interactor because the factory is
    // remembered.
    interactor.value = factory.interactor

    // A contact picked in the mention list is inserted once per new value.
    LaunchedEffect(value.mentionToInsert) {
        value.mentionToInsert?.let {
            // Id 42 becomes the attribute string data-id="42" beside the full name; the mention
            // flag is cleared afterward.
            factory.interactor.insertMention(it.fullName, "data-id=\"${it.id}\"")
            mentionInProgress.value = false
        }
    }

    // With no heightLimit, a 400.dp box and a 48.dp toolbar leave 352.dp. With fill, the view is
    // pinned at that height; otherwise it may be as short as 1.dp.
    val maxHeight = heightLimit ?: (maximumBoxHeight - toolbarHeight)
    AndroidView(
        factory = { factory.view },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = if (fill) maxHeight else 1.dp, max = maxHeight)
            .clickable(interactionSource = interactionSource, indication = null) {
                // A tap expands the editor without a ripple, because indication is null.
                expanded.value = true
            }
    )
}

/**
 * Shown in place of the toolbar while the editor is collapsed.
 */
@Composable
fun ExpandButton() {
    // The arrow has a null content description, so accessibility services get no label for it.
    Box(modifier = Modifier.fillMaxWidth().padding(4.dp), contentAlignment = Alignment.Center) {
        Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}
