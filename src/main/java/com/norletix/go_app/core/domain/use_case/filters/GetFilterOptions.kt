/*
 * Loads saved filter selections by forwarding the user, account, screen and filter key unchanged
 * to FilterSelectionsRepository.getFilters.
 */
package com.norletix.go_app.core.domain.use_case.filters

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import javax.inject.Inject

/***
 * Use Case to encapsulate business logic for fetching Filter Options
 */
class GetFilterOptions @Inject constructor(private val repository: FilterSelectionsRepository) {

    /**
     * Returns the map of saved selections under that filter key; what an empty result means is
     * left to the repository.
     */
    suspend operator fun invoke(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    ): Map<String, SelectorSheetOption> {
        return repository.getFilters(userId, accountId, screen, filterKey)
    }
}
