/*
 * Loads vehicles for one inspection form from the server into Room as the Paging RemoteMediator.
 * Paging first calls load with REFRESH, because initialize requests an initial refresh, and then
 * calls it with APPEND. Each load fetches one server page and may filter it. It then stores the
 * vehicles and their form-vehicle join rows in one transaction. The page field is the only state
 * kept between loads, so loads must not overlap.
 */
package com.norletix.go_app.repositories.vehicle

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle.VehicleDao
import com.norletix.go_app.views.dialog.select.Searchable
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class VehicleRemoteMediator(
    private val database: AppDatabase,
    private val vehicleApi: VehicleApi,
    private val inspectionFormId: Int,
    private val query: String? = null,
    private val vehicleAssigned: Boolean = false,
    private val frequentlyInspected: Boolean = false,
    private val includeAxleConfig: Boolean = false,
) : RemoteMediator<Int, Vehicle>() {
    private val vehicleDao: VehicleDao = database.vehicleDao()
    /**
     * Changed only by the assignment after a successful write, so a failed refresh leaves the
     * previous value in place.
     */
    private var page = 1

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Vehicle>): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                // REFRESH always requests the first page.
                LoadType.REFRESH -> 1
                // Pages only grow forward from page 1, so reporting the end here stops Paging from
                // asking to prepend again.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                // The counter advances only once a page is stored: appends ask for page 2, then 3.
                LoadType.APPEND -> page + 1
            }

            val queryParams = mutableMapOf<String, String>()

            // A null or blank query sends no name filter.
            if (!query.isNullOrBlank()) {
                queryParams[Searchable.Query.SEARCHABLE_BY_NAME.queryDefinition] = query
            }

            // For example, a pageSize of 20 with loadKey 3 sends page "3" and per "20", since all
            // parameters go as strings.
            val result = vehicleApi.getAssignedInspectedVehicles(
                inspectionFormId = inspectionFormId,
                params = queryParams.toMap(),
                page = loadKey.toString(),
                per = state.config.pageSize.toString(),
                includeAxleConfig = includeAxleConfig
            )

            // The flags are checked in order, so when both are true only the assignment filter
            // applies. Filtering happens on the client, so a stored page can hold fewer than
            // pageSize rows.
            val vehicles = when {
                vehicleAssigned -> result.filter { it.vehicleAssigned == true }
                frequentlyInspected -> result.filter { it.lastInspectedAt != null }
                else -> result
            }

            // Room rolls back the vehicle rows and the join rows together if anything throws
            // inside the block.
            database.withTransaction {
                vehicleDao.insert(vehicles)
                for (vehicle in vehicles) {
                    // A vehicle with a null id is still stored but gets no join row.
                    vehicle.id?.let {
                        database.inspectionFormVehicleJoinDao().insert(
                            InspectionFormVehicleJoinEntity(
                                inspectionFormId = inspectionFormId,
                                vehicleId = it,
                            )
                        )
                    }
                }
            }

            // Set only after the write succeeds, so a failed append retries the same page number.
            page = loadKey
            // Judged on the server page, so a page with no matches after filtering does not end appending.
            MediatorResult.Success(endOfPaginationReached = result.isEmpty())
        } catch (e: IOException) {
            // Other exception types are not caught and propagate out of load.
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

    /**
     * Every start reloads from page 1 instead of showing the cached rows unchanged.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH
}
