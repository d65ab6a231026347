/*
 * Converts a part category DTO into its domain model, with -1 for a missing id and empty text for
 * missing names, then into a selector-sheet option keyed by the id as a string.
 */
package com.norletix.go_app.features.parts.list.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.parts.list.data.model.PartCategoryDto
import com.norletix.go_app.features.parts.list.domain.model.PartCategory
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun PartCategoryDto.toDomain(): PartCategory {
    return PartCategory(
        id = this.id ?: -1,
        name = this.name ?: "",
        description = this.description ?: "",
    )
}

fun PartCategory.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = this.id.toString(),
        title = UiText.DynamicString(this.name),
    )
}
