/*
 * Fetches the current user through the data source's me call and returns its ApiResult unchanged.
 */
package useremail

import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import user.datasource.UserDataSource

public class GetUser2(
    private val userDataSource: UserDataSource
) {
    public suspend operator fun invoke(): ApiResult<User> = userDataSource.me()
}
