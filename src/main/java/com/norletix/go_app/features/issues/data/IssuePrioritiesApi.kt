/*
 * Turns a sort choice into the string the API expects and forwards it along with the paging
 * values. PositionAscending sends "position asc", and PositionDescending, the default, sends
 * "position desc".
 */
package com.norletix.go_app.features.issues.data

import com.norletix.go_app.features.issues.domain.IssuePrioritySort
import retrofit2.Response
import javax.inject.Inject

class IssuePrioritiesApi @Inject constructor(val api: RetrofitIssuePrioritiesApi) {
    suspend fun query(
        sort: IssuePrioritySort = IssuePrioritySort.PositionDescending,
        page: String?,
        per: String?
    ): Response<List<IssuePriorityDto>> {
        val sortString = when (sort) {
            IssuePrioritySort.PositionAscending -> "position asc"
            IssuePrioritySort.PositionDescending -> "position desc"
            else -> ""
        }
        return api.query(sortString, page, per)
    }
}
