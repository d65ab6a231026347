/*
 * Serves fuel economy units from the fixed FUEL_ECONOMY_UNIT_TYPES list without any network call.
 * This lets selection screens treat it like the other selectable repositories.
 */
package com.norletix.go_app.repositories.fuel_economy_unit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.repositories.SelectableRepository

class FuelEconomyUnitRepository : SelectableRepository {

    /**
     * Ignores queryMap and page. It returns page 1 with no more pages, already set to Success, so
     * observers never see Loading or Error.
     */
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val response = PaginateResponse<Selectable>(1, FuelEconomyUnit.FUEL_ECONOMY_UNIT_TYPES, false)
        return MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Success(response))
    }
}
