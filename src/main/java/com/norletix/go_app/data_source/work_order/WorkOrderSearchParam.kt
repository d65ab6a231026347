/*
 * Search parameter that matches a text query, with the CONTAINS qualifier, against one or more
 * work order fields.
 */
package com.norletix.go_app.data_source.work_order

import com.norletix.go_app.data_source.Query

class WorkOrderSearchParam : Query.Param {

    constructor(key: String, value: String) : super(
        key,
        value,
        Query.Param.Qualifier.CONTAINS
    )

    /**
     * Enabled field names are joined by a separator built from match; turning off byVehicleName
     * leaves number_string and contact_name around it.
     */
    constructor(
        query: String,
        byNumber: Boolean = true,
        byVehicleName: Boolean = true,
        byContactName: Boolean = true,
        match: Query.Match = Query.Match.ANY
    ) : this(
        listOfNotNull(
            "number_string".takeIf { byNumber },
            "vehicle_name".takeIf { byVehicleName },
            "contact_name".takeIf { byContactName }
        ).joinToString(separator = "_${match}_"),
        query
    )
}
