/*
 * Declares suspend operations that read, store and delete filter selections as maps of string keys
 * to SelectorSheetOption, scoped by user id, account id and screen. deleteAll is the only one that
 * takes no filter key.
 */
package com.norletix.go_app.core.domain.repository

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

interface FilterSelectionsRepository {

    suspend fun getFilters(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    ): Map<String, SelectorSheetOption>

    suspend fun insertFilters(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String,
        selection: Map<String, SelectorSheetOption>
    )

    suspend fun deleteAll(
        userId: Int,
        accountId: Int,
        screen: String
    )

    suspend fun deleteFilters(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    )
}
