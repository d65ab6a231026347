/*
 * Builds paged requests for the contacts watching one equipment item: page "1" first, then the
 * page number in each paging key.
 */
package com.norletix.go_app.data_source.equipment.watchers

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.contact.Contact

import retrofit2.Call

class EquipmentWatchersDataSource(private val api: EquipmentApi, private val equipmentId: Int) :
    BaseDataSource<Contact>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Contact>> {
        // Key 2 is sent as "2" and a requested load size such as 20 as "20".
        return api.getWatchers(equipmentId, params.key.toString(), params.requestedLoadSize.toString())
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Contact>> {
        return api.getWatchers(equipmentId, "1", params.requestedLoadSize.toString())
    }
}
