package groups.paging

import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto
import datasource.GroupDataSource
import com.norletix.fleetiomultiplatform.core.network.ApiResult

class GroupPager(
    private val dataSource: GroupDataSource,
) {
    /**
     * Pass-through: params, page and loadSize reach the data source unchanged.
     */
    suspend fun loadGroups(params: Map<String, String>, page: Int, loadSize: Int): ApiResult<List<KGroupDto>> {
        return dataSource.load(params, page, loadSize)
    }
}
