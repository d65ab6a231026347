package usecases

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import deeplink2.AppViewLinkDataSource

/**
 * Turns scanned data (a label's code, an NFC tag's text) into the app link the account has set up
 * for it: the first link the server answers, or null when there is none or the lookup fails.
 */
class AppViewLinkUseCase(private val dataSource: AppViewLinkDataSource) {
    suspend operator fun invoke(data: String): String? =
        when (val result = dataSource.get(data)) {
            is ApiResult.Success -> result.data.firstOrNull()?.appView?.url
            is ApiResult.Failure -> null
        }
}
