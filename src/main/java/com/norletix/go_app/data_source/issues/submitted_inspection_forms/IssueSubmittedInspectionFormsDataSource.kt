/*
 * Builds the Retrofit Call for each page of one issue's submitted inspection forms, which the base
 * class then runs; the issue id stays fixed for the life of the source.
 */
package com.norletix.go_app.data_source.issues.submitted_inspection_forms

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

import retrofit2.Call

class IssueSubmittedInspectionFormsDataSource(
    private val issueId: Int,
    private val api: IssueApi
) : BaseDataSource<SubmittedInspectionForm>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<SubmittedInspectionForm>> {
        // The first page is always requested as "1", sized by the load size the paging library
        // asks for.
        return api.getSubmittedInspectionForms(issueId, "1", params.requestedLoadSize.toString())
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<SubmittedInspectionForm>> {
        // Later pages send the key supplied in LoadParams, as text, as the page number.
        return api.getSubmittedInspectionForms(issueId, params.key.toString(), params.requestedLoadSize.toString())
    }
}
