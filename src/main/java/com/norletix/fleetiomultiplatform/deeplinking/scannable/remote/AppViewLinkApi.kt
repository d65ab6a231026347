/*
 * Ktor resource for api/v1/app_view_links; data, not in the path, becomes a query parameter.
 */
package com.norletix.fleetiomultiplatform.deeplinking.scannable.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("api/v1/app_view_links")
class AppViewLinkApi(val data: String)
