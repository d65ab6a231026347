package app.datasource

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.feature.issue.data.model.IssueDto

/** Reads one issue from the API, with extra query parameters; failures come back as ApiResult.Failure. */
interface IssueDataSource {
    suspend fun getIssue(id: Long, params: Map<String, String> = emptyMap()): ApiResult<IssueDto>
}
