/*
 * Maps label DTOs to domain labels, defaulting a missing id to -1 and name to empty, and labels to
 * selector options keyed by id text.
 */
package com.norletix.go_app.core.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.data.model.LabelDto
import com.norletix.go_app.core.domain.model.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun LabelDto.toDomain(): Label {
    return Label(
        id = id ?: -1,
        name = name ?: "",
    )
}

fun Label.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
    )
}
