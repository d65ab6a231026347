/*
 * Read-only view of the current session: tokens, user id, roles and a suspendable account lookup.
 */
package app.auth

import com.norletix.fleetiomultiplatform.core.account.Account

interface SessionInfo {
    fun getAccessToken() : String
    fun getRefreshToken() : String
    fun getUserId() : Long?
    fun getRoles() : List<String>
    suspend fun fetchAccount() : Account?
}
