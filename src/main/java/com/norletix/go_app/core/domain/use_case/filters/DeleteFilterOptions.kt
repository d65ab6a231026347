package com.norletix.go_app.core.domain.use_case.filters

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import javax.inject.Inject

/***
 * Use Case to encapsulate business logic for deleting a single Filter Option
 */
class DeleteFilterOptions @Inject constructor(private val repository: FilterSelectionsRepository) {

    /**
     * Targets a single filterKey on the screen; DeleteAllFilterOptions covers every key at once.
     */
    suspend operator fun invoke(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    ) {
        return repository.deleteFilters(userId, accountId, screen, filterKey)
    }
}
