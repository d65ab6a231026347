/*
 * Each dataSource() call returns a new EquipmentWatchersDataSource bound to the same API and
 * equipment id, typed as BaseDataSource<Contact> so callers see only the base type.
 */
package com.norletix.go_app.data_source.equipment.watchers

import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.contact.Contact

class EquipmentWatchersDataSourceFactory(private val equipmentApi: EquipmentApi, private val equipmentId: Int) :
    BaseDataSourceFactory<Contact>() {

    override fun dataSource(): BaseDataSource<Contact> {
        return EquipmentWatchersDataSource(equipmentApi, equipmentId)
    }
}
