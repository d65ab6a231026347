// Stand-in for Google Play services' AuthorizationResult (play-services-auth).
package com.google.android.gms.auth.api.identity

import com.google.android.gms.common.api.Scope

class AuthorizationResult(
    val serverAuthCode: String?,
    val accessToken: String?,
    val grantedScopes: List<Scope>,
)
