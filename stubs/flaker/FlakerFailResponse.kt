// Stand-in for Flaker's fail-response OkHttp interceptor (the network-fault injection tool used in
// debug builds; not served here). Like the release (no-op) variant, it passes every request on
// unchanged.
package flaker

import okhttp3.Interceptor
import okhttp3.Response

class FlakerFailResponse : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
