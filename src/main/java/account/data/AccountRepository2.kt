package account.data

import com.norletix.fleetiomultiplatform.core.account.Account

interface AccountRepository2 {
    /**
     * Returns the Account, or null when it cannot be fetched; not an ApiResult like AccountDataSource.getAccount.
     */
    suspend fun getAccount(id: Long): Account?
}
