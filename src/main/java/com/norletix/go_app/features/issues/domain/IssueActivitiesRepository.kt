/*
 * Pages through the activities of one issue: every PagingRepository member is forwarded to a
 * PagingRepositoryImpl that wraps a remote data source scoped to issueId.
 */
package com.norletix.go_app.features.issues.domain

import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl
import com.norletix.go_app.features.issues.data.IssueActivitiesRemoteDataSource
import com.norletix.go_app.features.issues.data.IssueActivityDto
import com.norletix.go_app.features.issues.data.IssuesActivitiesApi

/**
 * When a caller passes its own dataSource, it replaces the default one, and issueId then plays no
 * part in what gets loaded.
 */
class IssueActivitiesRepository(
    val issueId: Int,
    private val issuesActivitiesApi: IssuesActivitiesApi,
    val dataSource: IssueActivitiesRemoteDataSource = IssueActivitiesRemoteDataSource(
        issueId = issueId,
        apiClient = issuesActivitiesApi
    )
) : PagingRepository<IssueActivity, IssueActivityDto> by PagingRepositoryImpl(dataSource)
