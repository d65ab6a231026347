/*
 * Serves the fixed system-of-measurement list to a selection dialog through the
 * SelectableRepository contract, wrapped in an already successful LiveData, so no network call
 * happens.
 */
package com.norletix.go_app.repositories.system_of_measurement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.system_of_measurement.SystemOfMeasurement
import com.norletix.go_app.repositories.SelectableRepository

class SystemOfMeasurementRepository : SelectableRepository {

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // The query map and page are ignored, so every call gets the same complete list whatever
        // the search text or page.
        return MutableLiveData(
            NetworkState.Success(
                PaginateResponse(
                    1,
                    SystemOfMeasurement.SYSTEM_OF_MEASUREMENT_TYPES,
                    false
                )
            )
        )
    }
}
