/*
 * Produces submitted inspection form data sources for one vehicle id string. Each dataSource()
 * call constructs a new SubmittedInspectionFormDataSource from the same id and API, and vehicleId
 * stays publicly readable on the factory.
 */
package com.norletix.go_app.data_source.submitted_inspection_form

import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

class SubmittedInspectionFormDataSourceFactory(
    val vehicleId: String,
    private val submittedInspectionFormApi: SubmittedInspectionFormApi
) : BaseDataSourceFactory<SubmittedInspectionForm>() {
    override fun dataSource(): BaseDataSource<SubmittedInspectionForm> {
        return SubmittedInspectionFormDataSource(vehicleId, submittedInspectionFormApi)
    }
}
