/*
 * Draws a rich-text editor toolbar: a scrollable row of formatting buttons, with a send button
 * laid over its right edge. Each button reads its highlight from the ToolbarState passed in. A tap
 * only emits a ToolbarEvent through onEvent, so the caller owns the state and must pass back an
 * updated one before any icon changes. RichTextEditorToolbarButton is shared by every button and
 * picks between an active and an inactive drawable. A preview renders the toolbar with a default
 * state and a handler that ignores events.
 */
package com.norletix.go_app.views.compose.richtext

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

@Composable
fun RichTextEditorToolbar(
    modifier: Modifier = Modifier,
    state: ToolbarState,
    onEvent: (ToolbarEvent) -> Unit
) {
    // The outer Box stacks both children from the same top-left corner, so the full-width send row
    // is drawn on top of the right end of the formatting area.
    Box(modifier = modifier) {
        // The 44.dp end padding keeps the scrolling buttons short of the overlaid send button
        // instead of letting them slide beneath it.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(start = 0.dp, end = 44.dp, top = 0.dp, bottom = 0.dp)
        ) {
            // horizontalScroll lets the buttons be wider than the space left after the end
            // padding, and the remembered scroll state keeps the offset across recompositions.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 0.dp)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only activeResId is given and active stays at its default, so the mention button
                // always shows this one drawable.
                RichTextEditorToolbarButton(
                    activeResId = R.drawable.rte_toolbar_mention,
                    contentDescription = stringResource(R.string.cd_mention_button),
                    onClick = { onEvent(ToolbarEvent.Mention) }
                )

                // The divider image separates button groups, with 8.dp on each side.
                Image(
                    painter = painterResource(R.drawable.rte_toolbar_divider),
                    contentDescription = stringResource(R.string.cd_toolbar_divider),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                )

                // Bold, italic, underline and strikethrough each map one ToolbarState flag to
                // either the highlighted or the plain icon.
                RichTextEditorToolbarButton(
                    active = state.bold,
                    inactiveResId = R.drawable.rte_toolbar_bold_inactive,
                    activeResId = R.drawable.rte_toolbar_bold_active,
                    contentDescription = stringResource(R.string.cd_bold_button),
                    onClick = { onEvent(ToolbarEvent.Bold) },
                )

                RichTextEditorToolbarButton(
                    active = state.italic,
                    inactiveResId = R.drawable.rte_toolbar_italic_inactive,
                    activeResId = R.drawable.rte_toolbar_italic_active,
                    contentDescription = stringResource(R.string.cd_italic_button),
                    onClick = { onEvent(ToolbarEvent.Italic) },
                )

                RichTextEditorToolbarButton(
                    active = state.underline,
                    inactiveResId = R.drawable.rte_toolbar_underline_inactive,
                    activeResId = R.drawable.rte_toolbar_underline_active,
                    contentDescription = stringResource(R.string.cd_underline_button),
                    onClick = { onEvent(ToolbarEvent.Underline) },
                )

                RichTextEditorToolbarButton(
                    active = state.strikethrough,
                    inactiveResId = R.drawable.rte_toolbar_strikethrough_inactive,
                    activeResId = R.drawable.rte_toolbar_strikethrough_active,
                    contentDescription = stringResource(R.string.strikethrough_button),
                    onClick = { onEvent(ToolbarEvent.Strikethrough) },
                )

                // Link passes active = false and a single drawable, so its icon does not follow
                // any state flag.
                RichTextEditorToolbarButton(
                    active = false,
                    activeResId = R.drawable.rte_toolbar_link_inactive,
                    contentDescription = stringResource(R.string.cd_link_button),
                    onClick = { onEvent(ToolbarEvent.Link) },
                )

                Image(
                    painter = painterResource(R.drawable.rte_toolbar_divider),
                    contentDescription = stringResource(R.string.cd_toolbar_divider),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                )

                // The two list buttons follow the same pattern as the text styles, driven by
                // unorderedList and orderListed.
                RichTextEditorToolbarButton(
                    active = state.unorderedList,
                    inactiveResId = R.drawable.rte_toolbar_unorderedlist_inactive,
                    activeResId = R.drawable.rte_toolbar_unorderedlist_active,
                    contentDescription = stringResource(R.string.cd_unordered_list_button),
                    onClick = { onEvent(ToolbarEvent.UnorderedList) },
                )

                RichTextEditorToolbarButton(
                    active = state.orderListed,
                    inactiveResId = R.drawable.rte_toolbar_orderedlist_inactive,
                    activeResId = R.drawable.rte_toolbar_orderedlist_active,
                    contentDescription = stringResource(R.string.cd_ordered_list_button),
                    onClick = { onEvent(ToolbarEvent.OrderedList) }
                )
            }
        }

        // Arrangement.End pushes the single send button to the right edge. The vertical padding
        // matches the formatting row's 8.dp, so both rows line up vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 0.dp)
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The send icon is highlighted when state.isActive() is true, but onClick is not
            // gated, so a tap emits Send whichever icon is showing.
            RichTextEditorToolbarButton(
                modifier = Modifier.background(Color.Transparent),
                active = state.isActive(),
                inactiveResId = R.drawable.rte_toolbar_send_inactive,
                activeResId = R.drawable.rte_toolbar_send_active,
                contentDescription = stringResource(R.string.cd_send_icon),
                onClick = { onEvent(ToolbarEvent.Send) }
            )
        }
    }
}

/**
 * Stateless icon button: the caller decides whether it looks active and what a click does.
 */
@Composable
fun RichTextEditorToolbarButton(
    modifier: Modifier = Modifier,
    active: Boolean = false,
    @DrawableRes inactiveResId: Int? = null,
    @DrawableRes activeResId: Int,
    contentDescription: String,
    testTag: String = "",
    onClick: () -> Unit,
) {
    // The caller's modifier is extended with testTag, so a tag can be given without replacing the
    // modifier.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .testTag(testTag),
    ) {
        // Falls back to the active icon when no inactive icon is given
        val resId = if (active) activeResId else inactiveResId ?: activeResId
        // With active = false and inactiveResId = null, as for the mention and link buttons, resId
        // resolves to activeResId.
        Image(
            painter = painterResource(resId),
            contentDescription = contentDescription,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewRichTextEditorToolbar(
) {
    // Built with ToolbarState's default values, so the preview shows the toolbar's starting look.
    val state = ToolbarState()
    // onEvent discards every event, so taps in the preview change nothing.
    RichTextEditorToolbar(
        state = state,
        onEvent = { _ -> }
    )
}
