/*
 * Pages through submitted inspection forms for one vehicle, whose id is sent as a string. The
 * first load always asks for page "1", and later loads convert the library's Int page key to text.
 * Both API results are cast to a call returning a list of forms before being handed back through
 * the base data source overrides.
 */
package com.norletix.go_app.data_source.submitted_inspection_form

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

import retrofit2.Call

class SubmittedInspectionFormDataSource(
    val vehicleId: String,
    private val submittedInspectionFormApi: SubmittedInspectionFormApi
) :
    BaseDataSource<SubmittedInspectionForm>() {
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<SubmittedInspectionForm>> {
        // For key 2 and load size 25 this requests page "2" and per "25" for the stored vehicleId.
        return submittedInspectionFormApi.query(
            page = params.key.toString(),
            per = params.requestedLoadSize.toString(),
            vehicleId = vehicleId
        ) as Call<List<SubmittedInspectionForm>>
    }

    /**
     * Any key in the initial params is ignored; only requestedLoadSize is taken from them.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<SubmittedInspectionForm>> {
        return submittedInspectionFormApi.query(
            page = "1",
            per = params.requestedLoadSize.toString(),
            vehicleId = vehicleId
        ) as Call<List<SubmittedInspectionForm>>
    }
}
