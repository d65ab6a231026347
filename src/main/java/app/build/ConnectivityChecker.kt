/*
 * Checks reachability with a GET to the base URL from the injected settings store, returning true
 * once any response arrives and false on errors other than cancellation.
 */
package app.build

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.AuthSettingsStore
import kotlin.coroutines.cancellation.CancellationException

class ConnectivityChecker : KoinComponent {
    val connectivityService: AuthSettingsStore by inject()

    suspend fun isConnected(): Boolean {
        // Built per call and closed in finally, so each check uses its own client.
        val httpClient = HttpClient {}
        return try {
            val baseUrl = connectivityService.baseUrl
            
            // Делаем простой запрос для проверки соединения
            httpClient.get(baseUrl)
            
            // Если запрос прошел, значит соединение есть
            Logger.d("Connected to ${connectivityService.baseUrl}")
            true
        } catch (e: Exception) {
            // Cancellation propagates rather than being reported as offline.
            if (e is CancellationException) throw e
            // Любая ошибка означает отсутствие соединения
            Logger.d("Failed to connect to ${connectivityService.baseUrl}")
            false
        } finally {
            httpClient.close()
        }
    }
}
