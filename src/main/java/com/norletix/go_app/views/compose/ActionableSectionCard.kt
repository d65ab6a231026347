/*
 * Renders a card in the theme's paper color that wraps caller content and, when a label is given,
 * adds a divider and a green tappable text footer. The shape comes from cornerRadius when set,
 * otherwise from shape. Clicking the footer text calls onActionClicked. A private preview stacks
 * three such cards in a lazy column.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.theme.NorletixTheme

/**
 * Unless contentModifier is passed, it defaults to the caller's modifier plus 16dp padding. The
 * same modifier is also applied to the Card.
 */
@Composable
fun ActionableSectionCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(12.dp),
    elevation: Dp = 1.dp,
    actionLabel: String? = null,
    onActionClicked: (() -> Unit)? = null,
    contentModifier: Modifier = modifier.padding(16.dp),
    cornerRadius: Dp? = null,
    content: @Composable () -> Unit,
) {
    // cornerRadius, when given, rounds the card's corners by that much in place of shape.
    val shape = cornerRadius?.let { RoundedCornerShape(it) } ?: shape
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = NorletixTheme.color.paper,
        elevation = elevation,
    ) {
        Column {
            // contentModifier applies only to this Box, so its padding surrounds the caller's
            // content and not the footer; the inner Column stacks multiple emitted children
            // vertically.
            Box(
                modifier = contentModifier,
            ) {
                Column {
                    content()
                }
            }

            // The footer appears only when a label is given; passing onActionClicked without a
            // label shows nothing. An empty-string label still draws the divider and an empty
            // clickable text.
            if (actionLabel != null) {
                // A 0.5dp hairline separates the content area from the action row.
                Divider(Modifier.height(0.5.dp))

                // Bottom padding is 12dp rather than 16dp, so the footer sits slightly tighter to
                // the card's lower edge.
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                ) {
                    Text(
                        modifier = Modifier
                            .clickable {
                                // With a label but no callback, the text still reacts to taps but
                                // the click does nothing.
                                onActionClicked?.invoke()
                            }
                            .testTag("ActionableSectionCard_action"),
                        text = actionLabel,
                        color = NorletixTheme.color.green.green700,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ActionableSectionCardPreview() {
    // The gray background makes the paper-colored cards stand out.
    Material3LazyColumnCsWrapper(modifier = Modifier.background(Color.Gray)) {
        for (index in 1..3) {
            item {
                Column {
                    ActionableSectionCard(
                        actionLabel = "ACTION #$index",
                        onActionClicked = { },
                        content = {
                            Text(text = "RANDOM")
                        },
                    )

                    // The spacer puts a 16dp gap below each card.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
    }
}
