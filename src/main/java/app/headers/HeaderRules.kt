/*
 * Contract for choosing which tracing header types a URL gets, whether URLs or hosts match, and
 * which types exist.
 */
package app.headers

import com.datadog.android.trace.TracingHeaderType
import okhttp3.HttpUrl

interface HeaderRules {
    fun headerTypesFor(url: HttpUrl): Set<TracingHeaderType>
    fun matchesUrl(url: String): Boolean

    fun matchesHost(url: HttpUrl): Boolean
    fun allHeaderTypes(): Set<TracingHeaderType>
    fun isEmpty(): Boolean
}
