/*
 * ErrorExtrasProvider that adds nothing: it returns an empty map for every request and outcome.
 */
package app.network.request

import app.network.errors.ErrorExtrasProvider
import okhttp3.Request
import okhttp3.Response

class EmptyErrorExtras : ErrorExtrasProvider {
    override fun extrasFor(request: Request, response: Response?, throwable: Throwable?): Map<String, Any?> = emptyMap()
}
