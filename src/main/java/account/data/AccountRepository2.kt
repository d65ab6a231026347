package account.data

import com.norletix.fleetiomultiplatform.core.account.Account

interface AccountRepository2 {
    /**
     * Returns a plain Account, not an ApiResult like AccountDataSource.getAccount.
     */
    suspend fun getAccount(id: Long): Account
}
