// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.Identity
// (play-services-auth): Google sign-in is a plain stand-in in this build.
package com.google.android.gms.auth.api.identity

import android.content.Context

object Identity {
    @JvmStatic
    fun getAuthorizationClient(context: Context): AuthorizationClient = AuthorizationClient(context)
}
