/*
 * Flattens the repository's issues needing review into one review entry per resolved issue, each
 * paired with its vehicle. The cache option is passed through and defaults to None, and a group
 * with no resolved issues adds nothing.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.models.home.InspectionGroup
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import javax.inject.Inject

class IssuesNeedReviewUseCase @Inject constructor(
    private val inspectionFormRepository: InspectionFormRepository,
) {

    suspend operator fun invoke(
        cacheOption: CacheOption = CacheOption.None,
    ): List<InspectionGroup.IssueNeedReview> {
        return inspectionFormRepository.getIssuesThatNeedReview(cacheOption).flatMap { issuesNeedReview ->
            issuesNeedReview.resolvedIssues.map { resolvedIssue ->
                InspectionGroup.IssueNeedReview(resolvedIssue, issuesNeedReview.vehicle)
            }
        }
    }
}
