package com.norletix.go_app.view_models.parts

import com.google.gson.Gson
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.parts.list_filter.PartListAvailabilityFilterOption
import com.norletix.go_app.features.parts.list_filter.PartListSortOption

// The parts list's saved sort and availability filter, kept in the session's preferences under the
// keys the app's older SessionService copy used. Each is stored as the Gson JSON of the option;
// assigning null removes the key.
private const val PART_LIST_SORT_KEY = "part_list_sort"
private const val PART_LIST_AVAILABILITY_KEY = "part_list_availability"

var SessionService.partListSort: PartListSortOption?
    get() {
        val json = sharedPreferences.getString(PART_LIST_SORT_KEY, Gson().toJson(PartListSortOption.defaultSortOption()))
        return Gson().fromJson(json, PartListSortOption::class.java)
    }
    set(partListSort) {
        val editor = sharedPreferences.edit()
        val serializedPartListSort = partListSort?.let { Gson().toJson(it) }
        editor.putString(PART_LIST_SORT_KEY, serializedPartListSort)
        editor.commit()
    }

var SessionService.partAvailabilityFilter: PartListAvailabilityFilterOption?
    get() {
        val json = sharedPreferences.getString(
            PART_LIST_AVAILABILITY_KEY, Gson().toJson(PartListAvailabilityFilterOption
                .defaultAvailabilityFilterOption())
        )
        return Gson().fromJson(json, PartListAvailabilityFilterOption::class.java)
    }
    set(partListAvailabilityFilter) {
        val editor = sharedPreferences.edit()
        editor.putString(PART_LIST_AVAILABILITY_KEY, partListAvailabilityFilter?.let { Gson().toJson(it) })
        editor.commit()
    }
