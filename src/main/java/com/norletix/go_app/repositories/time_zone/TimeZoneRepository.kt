/*
 * Serves the built-in time zone list to a selection dialog through SelectableRepository, filtering
 * it locally by the search text in the query map and wrapping the result in an already successful
 * LiveData.
 */
package com.norletix.go_app.repositories.time_zone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.time_zone.TimeZone
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.views.dialog.select.Searchable
import java.util.Locale

class TimeZoneRepository : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        var list: List<TimeZone> = TimeZone.TIME_ZONES

        if (queryMap.containsKey(Searchable.Query.SEARCHABLE_BY_NAME.queryDefinition)) {
            // Matching is a case-insensitive substring test, with Locale.ROOT so device language
            // has no effect; for example, "PAC" matches a displayText of "Pacific Time".
            val searchText = queryMap[Searchable.Query.SEARCHABLE_BY_NAME.queryDefinition]?.lowercase(Locale.ROOT) ?: ""
            // A zone whose displayText and value are both null never matches and is dropped.
            list = list.filter { timeZone ->
                timeZone.displayText?.lowercase(Locale.ROOT)?.contains(searchText) == true
                        || timeZone.value?.lowercase(Locale.ROOT)?.contains(searchText) == true
            }
        }

        // The page argument is ignored, so all matches come back in one response.
        return MutableLiveData(NetworkState.Success(PaginateResponse(1, list, false)))
    }
}
