package com.norletix.go_app.core.domain.use_case.filters

import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import javax.inject.Inject

/***
 * Use Case to encapsulate business logic for deleting all Filter Options
 */
class DeleteAllFilterOptions @Inject constructor(private val repository: FilterSelectionsRepository) {

    /**
     * Takes no filterKey, so it targets every filter for this user, account and screen.
     */
    suspend operator fun invoke(
        userId: Int,
        accountId: Int,
        screen: String,
    ) {
        return repository.deleteAll(userId, accountId, screen)
    }
}
