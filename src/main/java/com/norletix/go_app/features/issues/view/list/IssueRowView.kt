/*
 * Renders one issue as a list row, with an asset thumbnail on the left and a text column on the
 * right. The column shows the issue number and report date on one line, then the summary, the
 * asset name, and a badge row with the status and an optional priority. issueStatusTintColor turns
 * each IssueState into the tint for the status icon. Everything is drawn inside the app theme, so
 * the typography and colours read through ThemeAccessor belong to the scheme chosen here.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeSchemes
import app.theme.ThemeAccessor
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssuePriorityUiState
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.views.compose.FLGlideImage
import zenletec.style.IconZenleTec
import androidx.compose.ui.res.colorResource

@Composable
fun IssueRowView(
    modifier: Modifier = Modifier,
    assetType: String,
    imageUrl: String? = null,
    assetIconSize: Dp = 48.dp,
    number: Int,
    reportedOn: String,
    summary: String,
    assetName: String,
    state: IssueState,
    priority: IssuePriorityUiState? = null,
) {
    // Each row applies the app theme itself, and dark mode follows the system setting read during
    // composition.
    ThemeSchemes.AppTheme(darkTheme = isSystemInDarkTheme()) {
        // SpaceBetween with Top alignment keeps the thumbnail at the top-left even when the text
        // column grows to several lines.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTag("AssetInfoTestTags_composed_main")
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            Box(modifier = Modifier.testTag("AssetInfoTestTags_glide_icon"), contentAlignment = Alignment.TopStart) {
                // Fallback image depends on the asset type
                val placeholder = if (assetType == AssetType.VEHICLE.type) {
                    // Only an exact match with the vehicle type string picks this drawable. Any
                    // other value, including an unknown or empty type, falls through to the
                    // equipment placeholder.
                    painterResource(id = R.drawable.ic_vehicle_placeholder)
                } else {
                    painterResource(id = R.drawable.ic_equipment_placeholder)
                }
                // The same painter serves as both placeholder and error image, so a null or
                // failing URL still shows the type icon. Clip comes before size, giving a 6dp
                // rounded square at assetIconSize, which is 48dp by default.
                FLGlideImage(
                    imageUrl = imageUrl,
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(6.dp))
                        .size(size = assetIconSize),
                    contentDescription = stringResource(R.string.thumbnail),
                    placeholder = placeholder,
                    error = placeholder
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the column all width left over after the 16dp padding on each side,
            // the thumbnail and the 16dp spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This text is weighted, so it takes whatever width the date leaves and pushes
                    // the date to the row's end. The number gets a '#' prefix, so 42 shows as
                    // "#42".
                    Text(
                        modifier = Modifier
                            .testTag("AssetInfoTestTags_name")
                            .weight(1f),
                        text = "#$number",
                        style = ThemeAccessor.typography.copy,
                        color = ThemeAccessor.colors.text.copy.ink
                    )
                    // This text has no weight, so it is measured at its full width first and the
                    // number gets the rest.
                    Text(
                        modifier = Modifier
                            .testTag("AssetInfoTestTags_name"),
                        text = reportedOn,
                        style = ThemeAccessor.typography.copy,
                        color = ThemeAccessor.colors.text.copy.ink
                    )
                }

                // The summary is capped at three lines and ends in an ellipsis, so a long summary
                // cannot make the row grow without limit.
                Text(
                    modifier = Modifier
                        .testTag("AssetInfoTestTags_name"),
                    text = summary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = ThemeAccessor.typography.copyAlt,
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper
                )

                // The asset name is kept to one line so rows stay the same height regardless of
                // name length.
                Text(
                    modifier = Modifier
                        .testTag("AssetInfoTestTags_name"),
                    text = assetName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccessor.typography.copy,
                    color = ThemeAccessor.colors.text.copy.ink
                )

                Spacer(
                    modifier = Modifier.size(8.dp),
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and label both come from resource IDs on the state, and the tint
                    // comes from issueStatusTintColor for the same state.
                    IconZenleTec(
                        icon = painterResource(id = state.iconResourceId),
                        text = stringResource(id = state.textResourceId),
                        contentDescription = stringResource(id = R.string.cd_default_icon),
                        iconTint = issueStatusTintColor(state)
                    )

                    // This spacer is added even when priority is null, so it then only adds
                    // trailing space after the status badge.
                    Spacer(modifier = Modifier.size(4.dp))

                    // The priority badge appears only for a non-null priority. Its label is
                    // it.name used as is, not looked up through stringResource like the status
                    // label.
                    priority?.let {
                        IconZenleTec(
                            icon = painterResource(id = it.iconResourceId),
                            text = it.name,
                            contentDescription = stringResource(id = R.string.cd_default_icon)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composable because colorResource reads the current resources. Each case returns the colour
 * resource given by that state's primaryColor, so this function only decides which resource is
 * resolved.
 */
@Composable
fun issueStatusTintColor(state: IssueState): Color {
    // There is no else branch, so a new IssueState value must be given a tint here before this
    // compiles. For example, OVERDUE maps to its primary (warning) colour.
    return when (state) {
        IssueState.OPEN -> colorResource(IssueState.OPEN.primaryColor)
        IssueState.OVERDUE -> colorResource(IssueState.OVERDUE.primaryColor)
        IssueState.RESOLVED -> colorResource(IssueState.RESOLVED.primaryColor)
        IssueState.CLOSED -> colorResource(IssueState.CLOSED.primaryColor)
    }
}
