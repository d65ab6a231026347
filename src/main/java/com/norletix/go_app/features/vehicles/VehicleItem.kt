/*
 * Renders one vehicle as a tappable list row: a 48dp rounded thumbnail next to a column with the
 * name, the description and the vehicle's label chips. A tap anywhere on the row passes the item
 * back through onClick. The labels are drawn by VehicleLabels, whose row limit lives in local
 * state. The overflow indicator raises that limit when tapped and reports how many labels are
 * still hidden. A preview composes the row with nine labels inside GoTheme.
 */
package com.norletix.go_app.features.vehicles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.label.ui.Label
import com.norletix.go_app.features.vehicles.label.ui.VehicleLabels
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLGlideImage
import app.theme.ThemeColors
import app.theme.ThemeAccessor
import app.theme.Spacing2

/**
 * Each text part appears only when its data is present: the name and description when non-empty,
 * and the label block when the list has entries. Text colors come from uiLibraryColor, while the
 * background and type styles come from NorletixTheme.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VehicleItem(
    item: VehicleUiState,
    modifier: Modifier = Modifier,
    uiLibraryColor: ThemeColors,
    onClick: (VehicleUiState) -> Unit = {}
) {
    // The test tag is the display name, so two items with the same name share a tag and an item
    // with an empty name gets an empty tag.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .clickable(onClick = { onClick(item) })
            .testTag(item.displayName),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing2.sixteen),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Spacing2.sixteen),
        ) {
            // The placeholder, error and fallback states all use the same vehicle drawable, so
            // loading, failed and missing images all show one icon.
            FLGlideImage(
                item.defaultImageUrl,
                placeholder = painterResource(R.drawable.ic_vehicle_placeholder),
                error = painterResource(R.drawable.ic_vehicle_placeholder),
                fallbackResId = R.drawable.ic_vehicle_placeholder,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
            Column {
                if (item.displayName.isNotEmpty()) {
                    Text(
                        text = item.displayName,
                        style = NorletixTheme.typography.callout1.copy(
                            color = uiLibraryColor.text.copy.ink
                        )
                    )
                }
                // The description uses the lighter pencilOnPaper color under the ink-colored name,
                // which sets the two lines apart.
                if (item.description.isNotEmpty()) {
                    Text(
                        text = item.description,
                        style = NorletixTheme.typography.body2.copy(
                            color = uiLibraryColor.text.copy.pencilOnPaper,
                        )
                    )
                }
                // takeIf yields null for an empty list, so neither the flow row nor its counter
                // state is created. Inside the indicator, the remembered lambda reads
                // shownItemCount from the overflow scope each time the text composes. For example,
                // with nine labels and five fitting in two rows, the text receives 9 - 5 = 4.
                item.labels.takeIf { it.isNotEmpty() }?.let { labels ->
                    // Shows how many labels are hidden; the count comes from the flow row's own scope
                    fun expandIndicator(onClick: () -> Unit): @Composable ContextualFlowRowOverflowScope.() -> Unit = {
                        val shownCount = remember(this) { { this.shownItemCount } }
                        // Drawn like a label chip
                        Text(
                            text = stringResource(
                                R.string.more_vehicle_labels,
                                labels.size - shownCount()
                            ),
                            modifier = Modifier
                                .clickable(onClick = onClick)
                                .background(NorletixTheme.color.gray.gray50, RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            style = NorletixTheme.typography.caption,
                            color = uiLibraryColor.text.copy.ink,
                        )
                    }

                    // Starts with two rows of labels; each tap on the overflow indicator raises the
                    // limit by two rows until every label shows. The count is kept only while this
                    // item stays in composition.
                    var shownItemCount by remember { mutableIntStateOf(2) }
                    // maxLines counts rows, not labels. The increment lambda is remembered once
                    // but writes through the delegated state, so every tap adds to the current
                    // value: 2, then 4, then 6 rows. The indicator belongs to the flow row's
                    // contextual overflow, so it only appears while some labels do not fit.
                    VehicleLabels(
                        labels = labels, modifier = Modifier.padding(top = Spacing2.four),
                        maxLines = shownItemCount,
                        overflow = ContextualFlowRowOverflow.expandIndicator(
                            expandIndicator(remember { { shownItemCount += 2 } })
                        ),
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Nine labels are likely to exceed two rows at typical preview widths, which exposes the
    // overflow indicator.
    val allowedLabels = listOf(
        Label(name = "Label 1", color = Color.Red),
        Label(name = "Label 2", color = Color.Blue),
        Label(name = "Label 3", color = Color.Green),
        Label(name = "Label 4", color = Color.Yellow),
        Label(name = "Label 5", color = Color.Magenta),
        Label(name = "Label 6", color = Color.Cyan),
        Label(name = "Label 7", color = Color.Black),
        Label(name = "Label 8", color = Color.Red),
        Label(name = "Label 9", color = Color.Blue),
    )
    // subTitle is set here but VehicleItem never reads it, so it does not appear in the row.
    val vehicleUiState = VehicleUiState(
        id = 1,
        displayName = "Display Name",
        subTitle = "Sub Title",
        description = "Description",
        labels = allowedLabels
    )
    GoTheme {
        // onClick keeps its empty default, so tapping the preview does nothing.
        VehicleItem(vehicleUiState, uiLibraryColor = ThemeAccessor.colors)
    }
}
