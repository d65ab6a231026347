/*
 * Renders one vehicle as a tappable list row: a 48dp image on the left, then a column with the
 * name, the description and a horizontal row of labels, with a divider at the bottom. All content
 * comes from one VehicleUiState, and the composable keeps no state of its own. A tap hands that
 * same item back to onClick. Each optional piece is drawn only when its field is non-empty, or,
 * for the driver avatar, when hasAssignedDriver is true. Missing data therefore shrinks the row
 * rather than leaving blank gaps.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.ZenleTec
import com.norletix.go_app.views.compose.elements.FLSpacer

/**
 * onClick defaults to a no-op, so the row stays clickable and still shows tap feedback even when
 * the caller passes no handler.
 */
@Composable
fun VehicleItem(
    item: VehicleUiState,
    modifier: Modifier = Modifier,
    onClick: (VehicleUiState) -> Unit = {},
) {
    // The test tag is the display name, so two vehicles with the same name get the same tag, and
    // an empty name gives an empty tag.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .testTag(item.displayName),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This row is padded only at the start, top and end, with no bottom padding, so the
        // divider at the end of the text column sits directly under the labels' trailing spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The same placeholder drawable is used while loading and on failure, so a broken URL
            // looks the same as an image that has not loaded yet.
            FLGlideImage(
                item.defaultImageUrl,
                modifier =
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(R.drawable.ic_vehicle_placeholder),
                error = painterResource(R.drawable.ic_vehicle_placeholder),
            )
            FLSpacer()
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When the name is empty, the Text is left out entirely rather than rendered
                // empty, so the description moves up.
                if (item.displayName.isNotEmpty()) {
                    Text(
                        text = item.displayName,
                        style = NorletixTheme.typography.callout1,
                        color = LocalNorletixColor.current.gray.gray900,
                    )
                }
                if (item.description.isNotEmpty()) {
                    Text(
                        text = item.description,
                        style = NorletixTheme.typography.body2,
                        color = LocalNorletixColor.current.gray.gray600,
                    )
                }
                FLSpacer(size = 8.dp)

                // This end padding adds to the outer row's 16dp end padding, so the labels stop
                // 32dp before the item's right edge.
                val chipRowModifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)

                Row(
                    modifier = chipRowModifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The avatar depends on hasAssignedDriver, not on whether the image URL is
                    // empty. A 24dp size clipped with 12dp corners makes it a circle.
                    if (item.hasAssignedDriver) {
                        FLGlideImage(
                            item.driverDefaultImageUrl,
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .clip(
                                        RoundedCornerShape(
                                            12.dp,
                                        ),
                                    ).tag(item.driverName),
                            placeholder = painterResource(R.drawable.ic_user_placeholder),
                            error = painterResource(R.drawable.ic_user_placeholder),
                        )
                        FLSpacer(size = 4.dp)
                    }
                    // Status is the only label given an icon, and its tint comes from
                    // vehicleStatusColor, so each status colour is set by the state object.
                    if (item.statusName.isNotEmpty()) {

                        ZenleTec(
                            modifier = Modifier.tag(item.statusName),
                            text = item.statusName,
                            iconResId = R.drawable.equipment_status_none,
                            iconColor = item.vehicleStatusColor,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            textColor = NorletixTheme.color.gray.gray900,
                        )
                        // Every label except the last (group) is followed by a 4dp spacer, so
                        // there is no trailing gap after the final label.
                        FLSpacer(size = 4.dp)
                    }

                    if (item.typeName.isNotEmpty()) {
                        ZenleTec(
                            modifier = Modifier.tag(item.typeName, item.typeName),
                            text = item.typeName,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            textColor = NorletixTheme.color.gray.gray900,
                        )
                        FLSpacer(size = 4.dp)
                    }

                    if (item.groupName.isNotEmpty()) {
                        ZenleTec(
                            modifier = Modifier.tag(item.groupName, item.groupName),
                            text = item.groupName,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            textColor = NorletixTheme.color.gray.gray900,
                        )
                    }
                }
                // The spacer and divider sit inside the text column, so the divider starts after
                // the image instead of spanning the full width of the item.
                FLSpacer()
                FLDivider()
            }
        }
    }
}
