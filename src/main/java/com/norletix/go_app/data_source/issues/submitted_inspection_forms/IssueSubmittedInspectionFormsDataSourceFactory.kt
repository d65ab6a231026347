/*
 * Supplies the paging pipeline with IssueSubmittedInspectionFormsDataSource instances bound to one
 * issue id and IssueApi; each dataSource() call builds a new source rather than returning a shared
 * one.
 */
package com.norletix.go_app.data_source.issues.submitted_inspection_forms

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

class IssueSubmittedInspectionFormsDataSourceFactory(
    private val issueId: Int,
    private val issueApi: IssueApi
) : BaseDataSourceFactory<SubmittedInspectionForm>() {
    override fun dataSource(): BaseDataSource<SubmittedInspectionForm> = IssueSubmittedInspectionFormsDataSource(issueId, issueApi)
}
