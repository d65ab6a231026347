package app.headers

import com.datadog.android.trace.TracingHeaderType as HeaderType
import okhttp3.HttpUrl

/**
 * Decides which header types apply to a request URL, by rules.
 */
interface HeaderRules {
    fun headerTypesFor(url: HttpUrl): Set<HeaderType>
    fun matchesUrl(url: String): Boolean

    fun matchesHost(url: HttpUrl): Boolean
    fun allHeaderTypes(): Set<HeaderType>
    fun isEmpty(): Boolean
}
