/*
 * Converts a domain Group into a selector sheet option using its toUiState mapper, and is written
 * as a suspend function object so it can be passed wherever one is expected.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal class GroupToSelectorOption : suspend (Group) -> SelectorSheetOption {
    override suspend fun invoke(group: Group): SelectorSheetOption {
        return group.toUiState()
    }
}
