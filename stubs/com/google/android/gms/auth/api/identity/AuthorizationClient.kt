// Stand-in for Google Play services' AuthorizationClient (play-services-auth): with no Google Play
// services on this host, every authorization request fails, so no server auth code is handed out.
package com.google.android.gms.auth.api.identity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AuthorizationClient internal constructor(private val context: Context) {
    fun authorize(request: AuthorizationRequest): Task<AuthorizationResult> =
        Tasks.forException(IllegalStateException("Google Play services are not available"))
}
