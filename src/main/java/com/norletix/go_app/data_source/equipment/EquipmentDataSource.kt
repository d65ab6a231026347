/*
 * Supplies equipment to BaseDataSource by building equipment API calls around a search text that
 * may be null and is passed on unchanged. The initial load and the later loads differ only in the
 * page they request.
 */
package com.norletix.go_app.data_source.equipment

import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.equipment.Equipment
import retrofit2.Call

internal class EquipmentDataSource(private val api: EquipmentApi, private val queryText: String?) : BaseDataSource<Equipment>() {

    /**
     * Numbering starts at page 1, so only the requested load size comes from params here.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Equipment>> =
        api.query(queryText = queryText, page = "1", per = params.requestedLoadSize.toString())

    /**
     * params.key is the page number chosen for this load and is sent as text with the requested
     * size.
     */
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Equipment>> =
        api.query(
            queryText = queryText,
            page = params.key.toString(),
            per = params.requestedLoadSize.toString()
        )
}
