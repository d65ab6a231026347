/*
 * Builds the selector-sheet row for one asset in the asset filter. It marks the row selected when
 * the view model's asset filter group holds a selected entry under the asset's name, and loads the
 * asset's image through a signed file URL.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SubTitle

suspend fun IssuesListViewModel.assetFilterOption(asset: Asset): SelectorSheetOption {
    val id = asset.name
    val title = UiText.DynamicString(asset.name)
    // The asset name serves as the key, and a missing group or entry counts as unselected.
    val isSelected = allFilters[IssueFilters.Asset]?.get(
        id
    )?.selected ?: false

    return SelectorSheetOption(
        key = id,
        title = title,
        subTitle = asset.subName?.let { SubTitle(UiText.DynamicString(it)) },
        selected = isSelected,
        iconRemoteUrl = asset.imageUrl?.let { fileService.getSignedFileUrl(it) },
        iconRemotePlaceholder = if (asset.type == AssetType.VEHICLE) R.drawable.ic_vehicle_placeholder else R.drawable.ic_equipment_placeholder,
        iconSize = 48.dp,
        iconShape = RoundedCornerShape(6.dp),
        extraIconPadding = 16.dp
    )
}
