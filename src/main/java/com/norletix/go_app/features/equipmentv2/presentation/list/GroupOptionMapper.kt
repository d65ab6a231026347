package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.core.data.mapper.toUiState
import com.norletix.go_app.core.domain.model.Group
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/** Maps a group to its selector sheet option. */
internal class GroupOptionMapper : suspend (Group) -> SelectorSheetOption {
    /**
     * Implements the suspend function type so an instance can be passed straight to
     * PagingData.map.
     */
    override suspend fun invoke(group: Group) = group.toUiState()
}
