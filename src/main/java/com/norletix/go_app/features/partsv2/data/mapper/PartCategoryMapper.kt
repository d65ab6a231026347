/*
 * Maps part category data into the domain model, filling absent fields with defaults, and turns a
 * domain category into a selector sheet option keyed by its id.
 */
package com.norletix.go_app.features.partsv2.data.mapper

import com.norletix.go_app.features.parts.list.data.model.PartCategoryDto
import com.norletix.go_app.features.partsv2.domain.model.PartCategory
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * A missing id becomes -1.
 */
internal fun PartCategoryDto.toDomain(): PartCategory {
    return PartCategory(
        id = id ?: -1,
        name = name.orEmpty(),
        description = description.orEmpty(),
    )
}

internal fun PartCategory.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name)
    )
}
