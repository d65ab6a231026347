/*
 * Supplies the fixed MeterUnit.METER_UNIT_TYPES list as a selectable source, with no network
 * request and no paging.
 */
package com.norletix.go_app.repositories.meter_unit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.meter_unit.MeterUnit
import com.norletix.go_app.repositories.SelectableRepository

class MeterUnitRepository : SelectableRepository {

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // queryMap and page are ignored. The LiveData is created already holding Success with page
        // 1 and no further pages, so an observer gets the whole list as soon as it subscribes.
        return MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(
            NetworkState.Success(
                PaginateResponse(
                    1,
                    MeterUnit.METER_UNIT_TYPES,
                    false
                )
            )
        )
    }
}
