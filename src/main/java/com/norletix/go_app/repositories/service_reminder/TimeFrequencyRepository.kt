package com.norletix.go_app.repositories.service_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.service_reminder.TimeFrequency
import com.norletix.go_app.repositories.SelectableRepository

/**
 * The time frequencies a service reminder can repeat at (days, weeks, months, years), as one page,
 * as OwnershipRepository serves the ownership types.
 */
class TimeFrequencyRepository : SelectableRepository {

    /**
     * queryMap and page are ignored; the result is always one first page holding every ownership
     * type, with no further pages.
     */
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        return MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(
            NetworkState.Success(
                PaginateResponse(
                    1,
                    TimeFrequency.TIME_FREQUENCIES,
                    false
                )
            )
        )
    }
}
