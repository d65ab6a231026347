package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SubTitle

/**
 * This suspends while signing the image URL.
 */
suspend fun IssuesListViewModel.assetFilterOption(asset: Asset): SelectorSheetOption {
    val id = asset.name
    val title = UiText.DynamicString(asset.name)
    val isSelected = allFilters[IssueFilters.Labels]?.get(
        asset.id.toString()
    )?.selected ?: false

    return SelectorSheetOption(
        id = id,
        title = title,
        subtitle = asset.subName?.let { SubTitle(UiText.DynamicString(it)) },
        selected = isSelected,
        imageUrl = asset.imageUrl?.let { fileService.getSignedFileUrl(it) },
        defaultResId = if (asset.type == AssetType.VEHICLE) R.drawable.ic_vehicle_placeholder else R.drawable.ic_equipment_placeholder,
        size = 48.dp,
        imageShape = RoundedCornerShape(6.dp),
        padding = 16.dp
    )
}
