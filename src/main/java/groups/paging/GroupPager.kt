package groups.paging

import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto
import com.norletix.fleetiomultiplatform.feature.group.domain.datasource.GroupDataSource
import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult

class GroupPager(
    private val dataSource: GroupDataSource,
) {
    /**
     * Pass-through: params, page and loadSize reach the data source unchanged; its result is
     * handed back as an ApiResult.
     */
    suspend fun loadGroups(params: Map<String, String>, page: Int, loadSize: Int): ApiResult<List<KGroupDto>> {
        return when (val result = dataSource.getContactGroups(params, page, loadSize)) {
            is KResource.Success -> ApiResult.Success(result.data)
            is KResource.Error -> ApiResult.Failure(ApiError(result.exception.code, result.exception.message))
        }
    }
}
