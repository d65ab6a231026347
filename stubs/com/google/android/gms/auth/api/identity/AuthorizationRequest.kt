// Stand-in for Google Play services' AuthorizationRequest (play-services-auth): the scopes and the
// server client id asked for, as the builder sets them.
package com.google.android.gms.auth.api.identity

import com.google.android.gms.common.api.Scope

class AuthorizationRequest private constructor(
    val requestedScopes: List<Scope>,
    val serverClientId: String?,
    val isOfflineAccessRequested: Boolean,
) {
    class Builder internal constructor() {
        private var scopes: List<Scope> = emptyList()
        private var serverClientId: String? = null
        private var offlineAccess = false

        fun setRequestedScopes(requestedScopes: List<Scope>): Builder = apply { scopes = requestedScopes }

        fun requestOfflineAccess(serverClientId: String): Builder = apply {
            this.serverClientId = serverClientId
            offlineAccess = true
        }

        fun build(): AuthorizationRequest = AuthorizationRequest(scopes, serverClientId, offlineAccess)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
