/*
 * Contract for fetching one account by id, wrapped in an ApiResult.
 */
package account.data

import com.norletix.fleetiomultiplatform.core.account.AccountDto
import com.norletix.fleetiomultiplatform.core.network.ApiResult

interface AccountDataSource {
    suspend fun getAccount(id: Long): ApiResult<AccountDto>
}
