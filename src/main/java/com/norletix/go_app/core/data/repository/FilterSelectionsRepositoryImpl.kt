/*
 * Stores filter selections in the local database, scoped by user id, account id, screen and filter
 * key. A save replaces the whole selection of one filter key by deleting it and then inserting
 * only the options marked selected. A read turns those rows back into an option map keyed by
 * selection key.
 */
package com.norletix.go_app.core.data.repository

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.core.data.database.entity.FilterSelectionsEntity
import com.norletix.go_app.core.domain.repository.FilterSelectionsRepository
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import javax.inject.Inject

class FilterSelectionsRepositoryImpl @Inject constructor (
    private val appDatabase: AppDatabase
) : FilterSelectionsRepository {

    /**
     * When two rows share a selection key, associate keeps the later one.
     */
    override suspend fun getFilters(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    ): Map<String, SelectorSheetOption> =
        appDatabase.filterSelectionsDao().getFilterSelections(
            userId,
            accountId,
            screen,
            filterKey
        ).associate {
            // Rows come back with selected = true because only selected options are ever written
            // here.
            Pair(
                it.selectionKey,
                SelectorSheetOption(
                    key = it.selectionKey,
                    title = it.title.toUiText(),
                    selected = true,
                    iconRemoteUrl = it.iconRemoteUrl,
                )
            )
        }

    /**
     * Deleting first means options deselected since the last save leave no row behind; an empty
     * map, or one with nothing selected, only clears the filter key.
     */
    override suspend fun insertFilters(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String,
        selection: Map<String, SelectorSheetOption>
    ) {
        // Delete existing
        deleteFilters(userId, accountId, screen, filterKey)

        // Insert new
        selection
            .filterValues { it.selected }
            .forEach {
                // The title is resolved to a plain string through the application context, so the
                // stored text is fixed at write time.
                appDatabase.filterSelectionsDao().insertFilterSelections(arrayOf(
                    FilterSelectionsEntity(
                        userId = userId,
                        accountId = accountId,
                        screen = screen,
                        filterKey = filterKey,
                        selectionKey = it.key,
                        title = it.value.title.asString(AlviVioApplication.applicationContext()),
                        iconRemoteUrl = it.value.iconRemoteUrl,
                    )
                ))
            }
    }

    override suspend fun deleteFilters(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    ) =
        appDatabase.filterSelectionsDao().deleteFilterSelections(
            userId,
            accountId,
            screen,
            filterKey
        )

    override suspend fun deleteAll(
        userId: Int,
        accountId: Int,
        screen: String
    ) =
        appDatabase.filterSelectionsDao().deleteAll(
            userId,
            accountId,
            screen
        )
}
