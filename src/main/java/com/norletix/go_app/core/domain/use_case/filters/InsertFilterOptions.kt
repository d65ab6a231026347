/*
 * Saves filter selections by forwarding the user, account, screen, filter key and selection map
 * unchanged to FilterSelectionsRepository.insertFilters.
 */
package com.norletix.go_app.core.domain.use_case.filters

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import javax.inject.Inject

/***
 * Use Case to encapsulate business logic for inserting Filter Options
 */
class InsertFilterOptions @Inject constructor(private val repository: FilterSelectionsRepository) {

    /**
     * The call suspends until the repository's insert finishes and passes on any exception it
     * throws.
     */
    suspend operator fun invoke(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String,
        selection: Map<String, SelectorSheetOption>
    ) {
        return repository.insertFilters(userId, accountId, screen, filterKey, selection)
    }
}
