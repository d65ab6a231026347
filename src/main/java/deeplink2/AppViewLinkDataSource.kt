/*
 * Declares a suspending lookup that turns a data string into a list of AppViewLinkDto results.
 */
package deeplink2

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.deeplinking.scannable.model.AppViewLinkDto

interface AppViewLinkDataSource {
    suspend fun get(data: String): ApiResult<List<AppViewLinkDto>>
}
