package com.norletix.go_app.repositories.submitted_inspection_form

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import retrofit2.Response

/**
 * The search text, contact and expand list are fixed when this is built, so only the page and page
 * size change from call to call.
 */
class SubmittedInspectionFormRepositoryGetCompletedInspectionsPaged (
    private val repository: SubmittedInspectionFormRepository,
    private val query: String?,
    private val contactId: String?,
    private val expand: List<String>
) {

    // The query map is not used; the page and page size are passed on to the API.
    suspend operator fun invoke(queryMap: Map<String, String>, page: String, pageSize: String): Response<List<SubmittedInspectionForm>> {
        return repository.submittedInspectionFormApi.queryResp(
            page = page,
            per = pageSize,
            inspectionFormTitle = query,
            contactId = contactId,
            expand = expand
        )
    }
}
