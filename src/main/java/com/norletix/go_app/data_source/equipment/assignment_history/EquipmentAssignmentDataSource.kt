/*
 * Builds paged requests for one equipment item's assignment history: page "1" first, then the page
 * number held in each paging key, always with the requested load size as text.
 */
package com.norletix.go_app.data_source.equipment.assignment_history

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment

import retrofit2.Call

class EquipmentAssignmentDataSource(private val equipmentId: Int?, private val api: EquipmentApi) : BaseDataSource<EquipmentAssignment>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<EquipmentAssignment>> {
        // A null equipmentId makes the cast throw before any request is built; key 3 round-trips
        // through text to "3".
        return api.getAssignments(equipmentId as Int, (params.key.toString().toInt()).toString(), (params.requestedLoadSize).toString())
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<EquipmentAssignment>> {
        return api.getAssignments(equipmentId as Int, "1", (params.requestedLoadSize).toString())
    }
}
