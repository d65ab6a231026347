/*
 * Work order query held as a params map plus a sort string; the secondary constructor builds the
 * map from Query.Param items, a later duplicate key overwriting an earlier one.
 */
package com.norletix.go_app.data_source.work_order

import com.norletix.go_app.data_source.Query
import com.norletix.go_app.data_source.Sort

data class WorkOrderQuery(val params: Map<String, String>, val sort: String) : Query {
    constructor(
        queryParams: List<Query.Param> = emptyList(),
        sortedBy: String = Sort.DESC.by("number")
    ) : this(
        queryParams.associate { it.toKeyPair() },
        sortedBy
    )
}
