/*
 * Draws a rounded, paper-colored card whose content is one Row: two equally weighted columns with
 * a thin divider between them. Each column stacks a gray caption label over a row holding a 12dp
 * icon and a darker action title, all taken from the matching set of parameters. The composable
 * keeps no state and attaches no click handling; it only lays out what it is given. Each label is
 * tagged with a constant from SegmentedButtonTestTag so tests can find either segment.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

/**
 * Two side-by-side segments, each showing a label, an icon and an action title, separated by a
 * vertical divider. Each icon can be given its own tint color.
 */
@Composable
public fun SegmentedButton(
    modifier: Modifier = Modifier,
    labelOne: String,
    actionTitleOne: String,
    @DrawableRes iconOne: Int,
    labelTwo: String,
    actionTitleTwo: String,
    @DrawableRes iconTwo: Int,
    colorOne: Color = Color.Unspecified,
    colorTwo: Color = Color.Unspecified,
) {
    // The caller's modifier comes first, then clip, then background, so the paper fill is drawn
    // inside the 12dp rounded shape; putting background before clip would paint square corners.
    Box(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                NorletixTheme.color.paper,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Main content
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // First column
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // Only the label carries a tag, built from the segment constant plus labelOne, so
                // the icon and action title have no tag of their own.
                Text(
                    text = labelOne,
                    modifier = Modifier.tag(SegmentedButtonTestTag.SEGMENTED_BUTTON_ONE, labelOne),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.caption,
                )

                // The Row is centered as a whole inside the column, so the icon and title stay
                // together under the label rather than spreading across the segment width.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The label doubles as the icon's content description, and with the default
                    // Color.Unspecified tint the Material Icon draws the painter in its own colors
                    // instead of tinting it.
                    Icon(
                        painter = painterResource(id = iconOne),
                        contentDescription = labelOne,
                        modifier = Modifier.size(12.dp),
                        tint = colorOne,
                    )
                    // Leaves a fixed 4dp gap between the 12dp icon and the action title.
                    Spacer(Modifier.size(4.dp))
                    // The darker gray900 and body1 style set the action title apart from the
                    // lighter caption label above it.
                    Text(
                        text = actionTitleOne,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                    )
                }
            }

            // vertical divider
            FLDivider(
                modifier = Modifier
                    .height(24.dp)
                    .width(0.5.dp),
            )

            // Second column
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // This mirrors the first segment; because both columns use weight(1f), each takes
                // half of the width left after the 0.5dp divider.
                Text(
                    modifier = Modifier.tag(SegmentedButtonTestTag.SEGMENTED_BUTTON_TWO, labelTwo),
                    text = labelTwo,
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.caption,
                )

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // colorTwo is applied independently of colorOne, so the two icons can be
                    // tinted differently.
                    Icon(
                        painter = painterResource(id = iconTwo),
                        contentDescription = labelTwo,
                        modifier = Modifier.size(12.dp),
                        tint = colorTwo,
                    )
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = actionTitleTwo,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                    )
                }
            }
        }
    }
}
