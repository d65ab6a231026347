package com.norletix.go_app.features.tab

import android.net.Uri
import com.norletix.go_app.router.NavRoute

internal suspend fun TabActivity.handleDeepLinkUri(uri: Uri) {
    // Build a NavRoute from the URL
    val url = uri.toString()
    val featureFlags = featureFlags
    // Route building depends on the current feature flags as well as the URL.
    val route = NavRoute.Builder.buildFromUrl(url, featureFlags)
    // Handle the route
    handleNavRoute(route)
}
