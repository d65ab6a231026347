/*
 * Converts groups between both network DTO types, the domain model and selector-sheet options,
 * replacing a missing id with -1, a missing name with an empty string and a missing default flag
 * with false.
 */
package com.norletix.go_app.core.data.mapper

import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.data.model.GroupDto
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SubTitle

fun GroupDto.toDomain(): Group {
    return Group(
        id = id ?: -1,
        name = name ?: "",
        ancestry = ancestry,
        default = default ?: false
    )
}

fun KGroupDto.toDomain(): Group {
    return Group(
        id = id ?: -1,
        name = name ?: "",
        ancestry = ancestry,
        default = default ?: false
    )
}

// Joins the ancestry path without the group's own name; null when nothing is left.
fun Group.getAncestryName(): String? {
    // Example: ancestry "Fleet / East / Trucks" with name "Trucks" splits into three parts; Fleet
    // is appended, then " / East", and Trucks is skipped, giving "Fleet / East".
    return ancestry?.let {
        val parts = ancestry.split(" / ")
        buildString {
            for ((i, part) in parts.withIndex()) {
                if (i > 0 && i < parts.size - 1 && part.trim() != name) {
                    append(" / ")
                }
                if (part.trim() != name) {
                    append(part)
                }
            }
        }
    }?.takeIf { it.isNotEmpty() }
}

fun Group.toDto(): GroupDto {
    return GroupDto(
        id = id,
        name = name,
        ancestry = ancestry,
        default = default,
    )
}

fun Group.toUiState(): SelectorSheetOption{
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        subTitle = getAncestryName()?.let { group -> SubTitle(UiText.DynamicString(group)) },
    )
}
