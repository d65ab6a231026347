/*
 * Links the generic search view model to issues and passes vehicleId unchanged to every search.
 */
package com.norletix.go_app.views.dialog.search.types.issue

import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.repositories.SearchableRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.views.dialog.search.SearchViewModel

class IssueSearchViewModel(vehicleId: Int?, issueRepository: IssueRepository) :
    SearchViewModel<Issue>(vehicleId) {

    /**
     * Set after the parent constructor runs. The parent reads it only inside the query mapping,
     * which first fires once a query is set.
     */
    override val searchableRepository: SearchableRepository<Issue> = issueRepository
}
