/*
 * Supplies the fixed fuel unit types as a selectable list, without any network request.
 */
package com.norletix.go_app.repositories.fuel_unit

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.fuel_unit.FuelUnit
import com.norletix.go_app.repositories.SelectableRepository

@StabilityInferred(parameters = 1)
class FuelUnitRepository : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val fuelUnitTypes = FuelUnit.FUEL_UNIT_TYPES

        // Both arguments are ignored. The result is already Success at page 1 with no next page,
        // so observers never see Loading and callers get no signal to ask for a second page.
        return MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(
            NetworkState.Success(
                PaginateResponse(
                    1,
                    fuelUnitTypes,
                    false
                )
            )
        )
    }
}
