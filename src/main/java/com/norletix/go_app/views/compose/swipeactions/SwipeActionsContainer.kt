/*
 * Lays out a sideways-scrolling row made of a block as wide as the screen, which holds
 * caller-supplied background content, followed by one box per option, so swiping the row left
 * slides the background away and reveals the actions. The options list drives the boxes in order,
 * and each tap hands that option back through onActionClicked. The footer sits below the scrolling
 * row and does not move with it. The offset lives in a ScrollState that callers may pass in to
 * read or drive, and a separate nullable position jumps the row to an offset once one is set. A
 * preview renders three background layouts that share one option list and shows the last option
 * clicked.
 */
package com.norletix.go_app.views.compose.swipeactions

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * K is whatever key type the caller's options carry; this composable only passes options through
 * and never inspects K.
 */
@Composable
fun <K> SwipeActionsContainer(
    modifier: Modifier = Modifier,
    footer: @Composable () -> Unit = {},
    options: List<SwipeActionOption<K>>,
    state: ScrollState = rememberScrollState(),
    onActionClicked: (SwipeActionOption<K>) -> Unit,
    background: @Composable () -> Unit = {},
) {

    // Starts as null, so on first composition the effect below does nothing and the row stays at
    // the offset already held by state.
    val initialScrollPosition = remember { mutableStateOf<Int?>(null) }

    // Scrolls to the recorded position whenever one is set.
    LaunchedEffect(initialScrollPosition.value) {
        // The effect is keyed on this value, so it runs again only when the value changes, and a
        // new value cancels a scroll still in progress. scrollTo jumps straight to the offset
        // without animating.
        initialScrollPosition.value?.let { position ->
            state.scrollTo(position)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // IntrinsicSize.Min fixes the row's height to its children's tallest minimum height, which
        // gives the fillMaxHeight background block and action boxes a bounded height to fill, so
        // they all end up the same height.
        Row(
            modifier = Modifier
                .height(intrinsicSize = IntrinsicSize.Min)
                .horizontalScroll(
                    state = state,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Uses the screen's width rather than this container's width, so at scroll offset 0
            // the background covers a full screen and the actions start just past the right edge.
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            Box(
                modifier = Modifier
                    .width(screenWidth)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                background()
            }

            // The scroll range is whatever this block adds beyond the viewport; with an empty
            // options list there is nothing to reveal past the background.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Boxes appear left to right in list order, and the caller's callback is passed
                // unchanged to each one.
                options.forEach { option ->
                    SwipeActionBox(
                        modifier = Modifier.fillMaxHeight(),
                        option = option,
                        onClick = onActionClicked,
                    )
                }
            }
        }

        // Placed outside the scrolling Row, so it keeps its place while the row above is swiped.
        footer()
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {

    // The two options differ only in key, label, colour and icon, and all three containers below
    // reuse this same list.
    val actions = mutableListOf<SwipeActionOption<PreviewActionKeys>>().apply {
        add(
            SwipeActionOption(
                action = PreviewActionKeys.ACTION_A,
                text = "Blush",
                backgroundColor = NorletixTheme.color.red.core,
                iconResourceId = R.drawable.fleetmoji_blush,
            )
        )
        add(
            SwipeActionOption(
                action = PreviewActionKeys.ACTION_B,
                text = "Cry",
                backgroundColor = NorletixTheme.color.green.core,
                iconResourceId = R.drawable.fleetmoji_cry,
            )
        )
    }

    // Holds the last option tapped in any of the containers; it stays null until the first tap.
    val selectedAction =
        remember { mutableStateOf<SwipeActionOption<PreviewActionKeys>?>(null) }

    GoTheme {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Each container gets its own default rememberScrollState, so swiping one does not
            // move the others.
            SwipeActionsContainer(
                options = actions,
                onActionClicked = { selectedAction.value = it },
                background = {
                    Box(modifier = Modifier.padding(8.dp)) {
                        Text(
                            text = "Collect receipts. Disable & Be Awesome!",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            )

            SwipeActionsContainer(
                options = actions,
                onActionClicked = { selectedAction.value = it },
                background = {
                    Column(modifier = Modifier.padding(8.dp)) {
                        Text(
                            text = "Collect receipts. Disable & Be Awesome!",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = "Finally disable your obnoxious.",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            )

            SwipeActionsContainer(
                options = actions,
                onActionClicked = { selectedAction.value = it },
                background = {
                    Row(modifier = Modifier
                        .padding(8.dp)
                        .fillMaxHeight()) {
                        // Weights share the space left after the padding and spacer. On a 360dp
                        // screen that is 360 − 16 − 8 = 336dp, split into 235.2dp for the text and
                        // 100.8dp for the red box.
                        Column(modifier = Modifier.weight(0.7f)) {
                            Text(
                                text = "Collect receipts. Disable & Be Awesome!",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Text(
                                text = "Finally disable your obnoxious.",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        Box(modifier = Modifier
                            .weight(0.3f)
                            .fillMaxHeight()
                            .background(color = NorletixTheme.color.red.core),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = "Don't Collect.",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            )

            // Reads the shared state, so this line recomposes after any tap and names the key of
            // the option that was tapped.
            selectedAction.value?.let { action ->
                Text(text = "Selected ${action.action}")
            }

        }
    }
}
