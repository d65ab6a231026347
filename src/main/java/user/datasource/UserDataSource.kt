/*
 * Abstracts a suspending fetch of the current user, returned as an ApiResult.
 */
package user.datasource

import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.fleetiomultiplatform.core.network.ApiResult

interface UserDataSource {
    suspend fun me(): ApiResult<User>
}
