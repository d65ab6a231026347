/*
 * Builds a fresh EquipmentDataSource whenever dataSource() is called, bound to the same equipment
 * API and search text, so each new source repeats the same query.
 */
package com.norletix.go_app.data_source.equipment

import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.equipment.Equipment

class EquipmentDataSourceFactory(
    private val api: EquipmentApi,
    private val queryText: String?
) : BaseDataSourceFactory<Equipment>() {
    override fun dataSource(): BaseDataSource<Equipment> =
        EquipmentDataSource(api, queryText = queryText)
}
