/*
 * Maps service-task DTOs to domain tasks, with -1 for a missing id and empty text for a missing
 * name or description, then to selector options.
 */
package com.norletix.go_app.core.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.core.data.model.ServiceTaskDto
import com.norletix.go_app.core.domain.model.ServiceTask
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SubTitle

fun ServiceTaskDto.toDomain(): ServiceTask {
    return ServiceTask(
        id = id ?: -1,
        name = name ?: "",
        description = description ?: ""
    )
}

fun ServiceTask.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        subTitle = SubTitle(UiText.DynamicString(description)),
    )
}
