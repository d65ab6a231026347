/*
 * Loads inspection forms from the API into the Room database for a Paging 3 pager. Results can be
 * filtered by search text and by frequently used. Each load sends the filters, a page number and a
 * per-page size, then inserts the returned rows in one transaction. An empty page ends pagination.
 * The page field lets each APPEND request the page after the last one that succeeded.
 */
package com.norletix.go_app.repositories.inspection_form

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.views.dialog.select.Searchable
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class InspectionFormRemoteMediator(
    private val database: AppDatabase,
    private val api: InspectionFormApi,
    private val query: String,
    private val frequentlyUsed: Boolean = false
) : RemoteMediator<Int, InspectionForm>() {
    /**
     * The last page loaded successfully. REFRESH resets it to 1 and each successful APPEND moves
     * it forward by one.
     */
    private var page = 1

    private val inspectionFormDao = database.inspectionFormDao()

    /**
     * A refresh runs on every start, so page counting begins again at 1.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, InspectionForm>): MediatorResult {
        try {

            val loadPage = when (loadType) {
                LoadType.REFRESH -> 1
                // Loading only moves forward, so there is never anything to prepend.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> page + 1
            }

            // This local map hides the property, and this.query still refers to the search text.
            val query = mutableMapOf<String, String>()
            if (this.query.isNotBlank()) query[Searchable.Query.SEARCHABLE_BY_TITLE_DESCRIPTION.queryDefinition] = this.query
            if (frequentlyUsed) query[Searchable.Query.FREQUENTLY_USED.queryDefinition] = "true"

            // A refresh asks for initialLoadSize items per page, while an append asks for
            // pageSize.
            val perPage = when (loadType) {
                LoadType.REFRESH -> state.config.initialLoadSize
                else -> state.config.pageSize
            }

            val list = api.querySuspending(
                params = query.toMap(),
                page = loadPage.toString(),
                per = perPage.toString()
            )
            database.withTransaction  {
                // For a frequently-used query, each row is marked before it is stored.
                if (frequentlyUsed) inspectionFormDao.insert(list.map { it.copy(isFrequentlyUsed = true) })
                else inspectionFormDao.insert(list)

            }
            // The field changes only after the insert succeeds, so a failed append asks for the
            // same page again.
            page = loadPage
            return MediatorResult.Success(endOfPaginationReached = list.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

}
